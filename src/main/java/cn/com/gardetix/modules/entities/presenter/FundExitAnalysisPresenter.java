/*
 * Fetches the fund variant of the exit-analysis tab for one id and delivers it to an
 * ExitAnalysisView: exit-mode and exit-trend chart points, and recent exit investment cases. Each
 * public method targets a fund endpoint, converts the response into view models in a map step, and
 * passes it with an OnResponseListener to the inherited makeApiCall. Every listener checks
 * isViewAttached before touching the view, and errors always go to the base handler first. The
 * loads keep no shared state, so they can be called in any order, and the static isInteger guards
 * the numeric parsing.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.entities.ChartItem;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.ExitInvestItem;
import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.ExitModeViewModel;
import cn.com.gardetix.data.model.entities.ExitTrendViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.entities.mvpview.ExitAnalysisView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 基金退出分析Tab
 */

public class FundExitAnalysisPresenter extends RxPresenter<ExitAnalysisView> {

    /**
     * 退出方式
     *
     * @param companyId
     */
    public void getExitModeData(String companyId) {
        // Calls the fund exit-mode endpoint and maps each ChartItem to a ChartViewModel with a
        // label, a bar value and a line value.
        makeApiCall(ApiClient.getEntitiesService()
                .getFundExitModeData(companyId)
                .map(response -> {
                    Response<List<ChartViewModel>> result = new Response<>();
                    // Allocated before the null check, so missing response data produces an empty
                    // list, never null.
                    List<ChartViewModel> viewModels = new ArrayList<>();
                    List<ChartItem> items = response.getData();
                    if (items != null) {
                        for (ChartItem item : items) {
                            ChartViewModel viewModel = new ChartViewModel();
                            // No coordinate gives the label 未知; otherwise the coordinate is looked
                            // up in the "exitType" dictionary to get the label.
                            if (TextUtils.isEmpty(item.getCoordinate())) {
                                viewModel.setxAxisValues("未知");
                            } else {
                                viewModel.setxAxisValues(DictHelper.getCommonDictName("exitType", item.getCoordinate()));
                            }
                            if (!TextUtils.isEmpty(item.getMoney())) {
                                try {
                                    // Money divided by one million sets the bar height, e.g.
                                    // "750000" becomes 0.75f; an empty or non-numeric string sets
                                    // 0.
                                    float f = Float.parseFloat(item.getMoney());//除以100w
                                    viewModel.setBarValues(f / (float) 1000000L);
                                } catch (NumberFormatException e) {
                                    viewModel.setBarValues(0f);
                                }
                            } else {
                                viewModel.setBarValues(0f);
                            }
                            // Only a string matching isInteger is parsed; "30" gives 30, while
                            // "3.5" or an empty count gives 0.
                            if (!TextUtils.isEmpty(item.getCount()) && isInteger(item.getCount())) {
                                int lineValues = Integer.parseInt(item.getCount());
                                viewModel.setLineValues(lineValues);
                            } else {
                                viewModel.setLineValues(0f);
                            }
                            viewModels.add(viewModel);
                        }
                    }
                    // The same list is set as the result's data and passed to convertResponse with
                    // the original response.
                    result.setData(viewModels);
                    convertResponse(response, result, viewModels);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> viewModels) {
                // A detached view or a null list ends the callback without any view call.
                if (!isViewAttached()) return;
                if (viewModels == null) return;
                //构建View层数据
                ExitModeViewModel viewModel = new ExitModeViewModel();
                viewModel.setData(viewModels);
                // The list is wrapped in an ExitModeViewModel for the view.
                getView().setExitModeData(viewModel);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling always runs; the view is told only while it is attached.
                super.onError(e);
                if (isViewAttached())
                    getView().onLoadDataError(e);
            }
        });
    }

    /**
     * 退出趋势
     *
     * @param companyId
     */
    public void getExitTrendData(String companyId) {
        // Mirrors getExitModeData against the fund trend endpoint, except that the coordinate is
        // shown raw instead of being looked up in a dictionary.
        makeApiCall(ApiClient.getEntitiesService()
                .getFundExitTrendData(companyId)
                .map(response -> {
                    Response<List<ChartViewModel>> result = new Response<>();
                    // Left null when the response has no items, which makes onNext return before
                    // updating the view.
                    List<ChartViewModel> viewModels = null;
                    List<ChartItem> items = response.getData();
                    if (items != null) {
                        viewModels = new ArrayList<>();
                        for (ChartItem item : items) {
                            ChartViewModel viewModel = new ChartViewModel();
                            if (TextUtils.isEmpty(item.getCoordinate())) {
                                viewModel.setxAxisValues("未知");
                            } else {
                                // The coordinate string is used directly as the x label.
                                viewModel.setxAxisValues(item.getCoordinate());
                            }
                            if (!TextUtils.isEmpty(item.getMoney())) {
                                try {
                                    float f = Float.parseFloat(item.getMoney());//除以100w
                                    viewModel.setBarValues(f / (float) 1000000L);
                                } catch (NumberFormatException e) {
                                    viewModel.setBarValues(0f);
                                }
                            } else {
                                viewModel.setBarValues(0f);
                            }
                            // A signed or unsigned digit string becomes the line value; any other
                            // count, or an empty one, gives 0.
                            if (!TextUtils.isEmpty(item.getCount()) && isInteger(item.getCount())) {
                                int lineValues = Integer.parseInt(item.getCount());
                                viewModel.setLineValues(lineValues);
                            } else {
                                viewModel.setLineValues(0f);
                            }
                            viewModels.add(viewModel);
                        }
                    }
                    // The list, possibly null, is placed in the result and handed to
                    // convertResponse.
                    result.setData(viewModels);
                    convertResponse(response, result, viewModels);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> viewModels) {
                if (!isViewAttached()) return;
                // A null list means there were no items, so the trend view keeps whatever it
                // showed before.
                if (viewModels == null) return;
                //构建View层数据
                ExitTrendViewModel viewModel = new ExitTrendViewModel();
                viewModel.setData(viewModels);
                getView().setExitTrendData(viewModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached())
                    getView().onLoadDataError(e);
            }
        });
    }

    /**
     * 退出投资案例-3条数据
     *
     * @param companyId
     */
    public void getExitInvestData(String companyId) {
        // Requests page 1 with 3 cases from the fund endpoint, with the fixed argument
        // "-finallyTime".
        makeApiCall(ApiClient.getEntitiesService()
                .getFundExitInvestData(companyId, 1, 3, "-finallyTime")
                .map(response -> {
                    Response<Pagination<ExitInvestViewModel>> result = new Response<>();
                    // Becomes a list only when the pagination and its item list are both non-null.
                    List<ExitInvestViewModel> investItems = null;
                    Pagination<ExitInvestItem> pagination = response.getData();
                    if (pagination != null) {
                        List<ExitInvestItem> items = pagination.getResultData();
                        if (items != null) {
                            investItems = new ArrayList<>();
                            for (ExitInvestItem model : items) {
                                ExitInvestViewModel investModel = new ExitInvestViewModel();
                                // Ids and click flags are copied unchanged, for the view's company
                                // and event links.
                                investModel.setCompanyEnableClick(model.getCompanyEnableClick());
                                investModel.setCompanyId(model.getCompanyId());
                                investModel.setEventEnableClick(model.getEventEnableClick());
                                //显示企业的简称或者全称,英文名等
                                investModel.setName(Utils.getOrderName(model.getShortName(), model.getIntShortName(), model.getFullName(), model.getIntFullName()));
                                investModel.setEventId(model.getEventId());//退出时间
                                String time = model.getExitTime();
                                // A missing time leaves the field unset. Digits only are read as a
                                // long and formatted by Utils.formatDateMillis; any other text is
                                // passed through unchanged.
                                if (!TextUtils.isEmpty(time)) {
                                    //时间可能是毫秒数，也可能是已格式化的字符串
                                    if (isInteger(time))
                                        investModel.setTime(Utils.formatDateMillis(Long.parseLong(time)));
                                    else
                                        investModel.setTime(time);
                                }
                                investModel.setRound(model.getInvestRound());//投资轮次
                                // The display round name comes from DictHelper.getRoundName
                                // applied to the raw round, then Utils.getRoundStr.
                                investModel.setRoundName(Utils.getRoundStr(DictHelper.getRoundName(model.getInvestRound())));
                                investModel.setLogo(model.getLogo());
                                // The exit status is mapped through the same "exitType" dictionary
                                // used for the chart labels.
                                investModel.setType(DictHelper.getCommonDictName("exitType", model.getExitStatus()));
                                investModel.setEventType(model.getEventType());
                                //设置有效金额
                                if (model.getEffectiveMoney() == null) {//未披露
                                    investModel.setMoney("未披露");
                                } else {
                                    // A non-null amount is formatted from its double value with
                                    // the case's currency type and trade magnitude.
                                    investModel.setMoney(Utils.formatAmount(model.getEffectiveMoney().doubleValue(), model.getCurrencyType(), model.getTradeMagnitude()));
                                }
                                investItems.add(investModel);
                            }
                        }
                    }
                    // No setData call is made on result here; the converted list is passed only to
                    // convertResponse.
                    convertResponse(response, result, investItems);
                    return result;
                }), new OnResponseListener<Pagination<ExitInvestViewModel>>() {
            @Override
            public void onNext(Pagination<ExitInvestViewModel> result) {
                if (!isViewAttached()) return;
                // Nothing is shown when the pagination or its item list is null.
                if (result == null) return;
                //显示投资案例
                if (result.getResultData() == null) return;
                // The items are passed together with the total count reported by the pagination.
                getView().setExitInvestData(result.getResultData(), result.getTotalCount());
            }

            @Override
            public void onError(Throwable e) {
                // The base handler always runs, and the view is notified only while it is still
                // attached.
                super.onError(e);
                if (isViewAttached())
                    getView().onLoadDataError(e);
            }
        });
    }

    /**
     * True for an optional leading plus or minus sign followed by at least one ASCII digit, e.g.
     * "-15" or "+3"; false for "", "1e3" or "2.0". A new Pattern is compiled on each call, and
     * callers rule out empty input before calling.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }
}
