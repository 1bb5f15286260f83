/*
 * Loads three exit sections of a brand's analysis, each through its own independent request: the
 * exit-mode chart, the exit-trend chart and a page of exit events. Each raw response is mapped
 * into view models. Chart points get a label, money divided by 1,000,000 as the bar value and an
 * integer count as the line value. Event rows get resolved names, a formatted date, round labels
 * and dictionary labels. convertResponse then receives the raw response, the new response and the
 * mapped list. Listeners pass results to the view only while it is attached and report failures
 * through onLoadDataError. The three methods share no state and can be called in any order.
 */
package cn.com.gardetix.modules.brand.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandExitItem;
import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.entities.ChartItem;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.brand.mvpview.BrandExitAnalysisView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BrandExitPresenter extends RxPresenter<BrandExitAnalysisView> {
    /**
     * Each ChartItem becomes one point, with its x label taken from the exitType dictionary entry
     * for its coordinate.
     */
    public void getExitModeData(String brandId) {
        makeApiCall(ApiClient.getBrandService().getExitModeData(brandId).map(listResponse -> {
            Response<List<ChartViewModel>> response = new Response<>();
            // The list is created before the null check, so a null payload ends as an empty list,
            // which onNext then ignores.
            List<ChartViewModel> chartViewModels = new ArrayList<>();
            List<ChartItem> list = listResponse.getData();
            if (list != null) {
                for (ChartItem model : list) {
                    ChartViewModel chartViewModel = new ChartViewModel();
                    String type = DictHelper.getCommonDictName("exitType", model.getCoordinate());
                    // A coordinate with no dictionary name, or an empty one, gets a fixed fallback
                    // label instead of a blank axis entry.
                    if (TextUtils.isEmpty(type)) type = "未披露";
                    chartViewModel.setxAxisValues(type);
                    // Money is divided by 1,000,000, so "25000000" charts as 25.0. Unlike the
                    // trend chart, decimals are parsed here; a non-numeric value charts as 0.
                    float money = 0;
                    if (!TextUtils.isEmpty(model.getMoney())) {
                        try {
                            money = Float.parseFloat(model.getMoney());
                        } catch (NumberFormatException e) {
                        }
                    }
                    chartViewModel.setBarValues(money / 1000000);
                    // The count must pass isInteger, so "3.0" or "abc" becomes 0 instead of
                    // throwing from parseInt.
                    if (!TextUtils.isEmpty(model.getCount()) && isInteger(model.getCount()))
                        chartViewModel.setLineValues(Integer.parseInt(model.getCount()));
                    else
                        chartViewModel.setLineValues(0);
                    chartViewModels.add(chartViewModel);
                }
            }
            response.setData(chartViewModels);
            convertResponse(listResponse, response, chartViewModels);
            return response;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> data) {
                if (!isViewAttached()) return;
                // An empty chart is dropped silently: the view gets neither data nor an error and
                // keeps what it showed before.
                if (data == null || data.size() == 0) {
                    return;
                }
                ExitModeViewModel exitModeViewModel = new ExitModeViewModel();
                exitModeViewModel.setData(data);
                getView().setExitModeData(exitModeViewModel);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached())
                    getView().onLoadDataError(throwable);
            }
        });
    }

    public void getExitTrendData(String brandId) {
        makeApiCall(ApiClient.getBrandService().getExitTrendData(brandId).map(listResponse -> {
            Response<List<ChartViewModel>> response = new Response<>();
            List<ChartItem> list = listResponse.getData();
            // Unlike getExitModeData, a null payload leaves this list null rather than empty;
            // onNext treats null and empty alike.
            List<ChartViewModel> chartViewModels = null;
            if (list != null) {
                chartViewModels = new ArrayList<>();
                for (ChartItem model : list) {
                    ChartViewModel chartViewModel = new ChartViewModel();
                    // Trend labels use the raw coordinate with no dictionary lookup, and fall back
                    // to a fixed label when it is empty.
                    if (TextUtils.isEmpty(model.getCoordinate()))
                        chartViewModel.setxAxisValues("未知");
                    else
                        chartViewModel.setxAxisValues(model.getCoordinate());
                    // The money string must pass isInteger here. "3000000" gives a bar of 3.0,
                    // while "3000000.5" gives 0.
                    if (!TextUtils.isEmpty(model.getMoney()) && isInteger(model.getMoney()))
                        chartViewModel.setBarValues(Float.parseFloat(model.getMoney()) / 1000000);
                    else
                        chartViewModel.setBarValues(0);
                    if (!TextUtils.isEmpty(model.getCount()) && isInteger(model.getCount()))
                        chartViewModel.setLineValues(Integer.parseInt(model.getCount()));
                    else
                        chartViewModel.setLineValues(0);
                    chartViewModels.add(chartViewModel);
                }
            }
            response.setData(chartViewModels);
            convertResponse(listResponse, response, chartViewModels);
            return response;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> data) {
                if (!isViewAttached() || data == null || data.size() == 0) {
                    return;
                }
                ExitTrendViewModel exitTrendViewModel = new ExitTrendViewModel();
                exitTrendViewModel.setData(data);
                getView().setExitTrendData(exitTrendViewModel);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached())
                    getView().onLoadDataError(throwable);
            }
        });
    }

    public void getExitInvestData(String brandId) {
        // The request uses the arguments 1 and 20, and the pagination's totalCount is passed on to
        // the view next to the mapped rows.
        makeApiCall(ApiClient.getBrandService().getExitInvestData(brandId, 1, 20).map(r -> {
            Response<Pagination<BrandExitViewModel>> response = new Response<>();
            List<BrandExitViewModel> list = null;
            Pagination<BrandExitItem> data = r.getData();
            if (data != null) {
                // If the pagination or its result list is null, list stays null and no rows are
                // built.
                List<BrandExitItem> pager = data.getResultData();
                if (pager != null) {
                    list = new ArrayList<>();
                    for (BrandExitItem item : pager) {
                        BrandExitViewModel model = new BrandExitViewModel();
                        model.setCompanyEnableClick(item.getCompanyEnableClick());
                        model.setCompanyId(item.getCompanyId());
                        model.setEventEnableClick(item.getEventEnableClick());
                        // The display name takes short names before full ones here, while the exit
                        // company and fund names below pass full names first.
                        model.setName(Utils.getOrderName(item.getCompanyShortName(), item.getCompanyFullName(),
                                item.getCompanyIntShortName(), item.getCompanyIntFullName()));
                        model.setEventId(item.getEventId());
                        model.setTime(Utils.formatDateMillis(item.getTransactionDate()));
                        model.setRound(item.getInvestRound());
                        // The round is kept both as its raw code and as its dictionary name
                        // formatted through getRoundStr.
                        model.setRoundName(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                        model.setLogo(Utils.getRealUrl(item.getLogo()));
                        model.setType(DictHelper.getCommonDictName("exitType", item.getExitStatus()));
                        model.setEventType(item.getEventType());
                        //退出公司
                        String exitCompanyName = Utils.getOrderName(item.getExitFullName(), item.getExitIntFullName(),
                                item.getExitShortName(), item.getExitIntShortName());
                        //投资机构
                        String fundName = Utils.getOrderName(item.getFundFullName(), item.getFundIntFullName(),
                                item.getFundShortName(), item.getFundIntShortName());
                        // Empty names are left out before joining. Exit company "A" and fund "B"
                        // give "A-B", only "B" gives "B", and neither gives an empty string.
                        List<String> nameList = new ArrayList<>();
                        if (!TextUtils.isEmpty(exitCompanyName)) {
                            nameList.add(exitCompanyName);
                        }
                        if (!TextUtils.isEmpty(fundName)) {
                            nameList.add(fundName);
                        }
                        model.setExitCompany(TextUtils.join("-", nameList));
                        list.add(model);
                    }
                }
            }

            // list is null here when the payload or its result data was null; convertResponse
            // receives it either way.
            convertResponse(r, response, list);
            return response;
        }), new OnResponseListener<Pagination<BrandExitViewModel>>() {
            @Override
            public void onNext(Pagination<BrandExitViewModel> data) {
                // Only a missing page or a null row list is skipped; an empty row list is still
                // delivered together with its total count.
                if (!isViewAttached() || data == null || data.getResultData() == null)
                    return;
                getView().setExitInvestData(data.getResultData(), data.getTotalCount());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached())
                    getView().onLoadDataError(throwable);
            }
        });
    }

    /**
     * Matches an optional leading + or - followed by one or more digits, with no decimal point,
     * so "1.5" fails.
     */
    public static boolean isInteger(String str) {
        // Callers test TextUtils.isEmpty before calling this, because matcher on a null string
        // throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();

    }
}
