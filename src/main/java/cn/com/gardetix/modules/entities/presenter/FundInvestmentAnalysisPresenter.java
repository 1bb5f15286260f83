/*
 * Loads five separate analysis datasets for one fund id and passes each one to the attached
 * FundInvestmentAnalysisView: an amount and count trend, industry preference, an investment-round
 * breakdown, the latest investment events and summary counts. Each public method builds a service
 * call and converts the raw items into chart or list view models inside an Rx map step. It then
 * hands the result through makeApiCall to an OnResponseListener. Every listener checks
 * isViewAttached before it touches getView, and sends failures to onLoadDataError. The methods
 * share no state, so they can be called in any order, and isInteger checks every count and round
 * code before Integer.parseInt runs.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.entities.ChartIndustry;
import cn.com.gardetix.data.model.entities.ChartIndustryModel;
import cn.com.gardetix.data.model.entities.ChartItem;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.FinancingCountItem;
import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.FundRoundViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventItem;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.entities.mvpview.FundInvestmentAnalysisView;
import cn.com.gardetix.utils.AmountUtils;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Relies on the inherited makeApiCall, convertResponse, isViewAttached and getView, which every
 * loader below uses in the same pattern.
 */
public class FundInvestmentAnalysisPresenter extends RxPresenter<FundInvestmentAnalysisView> {

    /**
     * Builds one ChartViewModel per trend point and keeps the server order: the x label comes from
     * coordinate, the bar from money in millions and the line from count.
     */
    public void getTrendData(String id) {
        this.makeApiCall(ApiClient.getEntitiesService().getFundTrendData(id).map(response -> {
            Response<List<ChartViewModel>> res = new Response<>();
            List<ChartItem> data = response.getData();
            List<ChartViewModel> list = new ArrayList<>();
            if (data != null) {
                for (ChartItem item : data) {
                    ChartViewModel viewModel = new ChartViewModel();
                    // A blank coordinate is labelled 未知 (unknown), so the axis never gets an empty
                    // tick label.
                    if (TextUtils.isEmpty(item.getCoordinate())) {
                        viewModel.setxAxisValues("未知");
                    } else {
                        viewModel.setxAxisValues(item.getCoordinate());
                    }
                    if (!TextUtils.isEmpty(item.getMoney())) {
                        try {
                            // Scales money down by 1,000,000, so "2500000" becomes a bar value of
                            // 2.5; text that cannot be parsed falls back to 0.
                            viewModel.setBarValues(Float.parseFloat(item.getMoney()) / 1000000);
                        } catch (NumberFormatException e) {
                            viewModel.setBarValues(0f);
                        }
                    } else {
                        viewModel.setBarValues(0f);
                    }

                    // isEmpty is checked first because isInteger would throw on null; a
                    // non-numeric count such as "12a" draws a line point of 0.
                    if (!TextUtils.isEmpty(item.getCount()) && isInteger(item.getCount())) {
                        viewModel.setLineValues(Integer.parseInt(item.getCount()));
                    } else {
                        viewModel.setLineValues(0f);
                    }
                    list.add(viewModel);
                }
            }
            // Unlike in the preference and round loaders, list is never null here, even when the
            // response carries no data.
            res.setData(list);
            convertResponse(response, res, list);
            return res;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> d) {
                if (!isViewAttached()) {
                    return;
                }

                if (d == null) {
                    return;
                }
                TrendViewModel viewModel = new TrendViewModel();
                viewModel.setData(d);

                getView().setTrendData(viewModel);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the attachment check, so the base listener's handling
                // still happens after the view detaches.
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * Produces one ChartIndustryModel per industry. The coordinate code is looked up in the
     * industry dictionary for the axis name, and the industryCv1 code is looked up for a parent
     * name. Both names, the count and the amount then go into multi-line marker text.
     */
    public void getPreferenceData(String id) {
        this.makeApiCall(ApiClient.getEntitiesService().getFundPreferenceData(id).map(response -> {
            Response<List<ChartIndustryModel>> res = new Response<>();
            List<ChartIndustry> data = response.getData();
            List<ChartIndustryModel> list = null;
            if (data != null) {
                list = new ArrayList<>();
                List<ChartIndustryModel> listUnknow = new ArrayList<>();
                for (ChartIndustry item : data) {
                    StringBuilder sbMarker = new StringBuilder();
                    ChartIndustryModel viewModel = new ChartIndustryModel();
                    // A missing dictionary entry or an empty name gives 未知, which later moves the
                    // item to the end of the list.
                    DictIndustry dictIndustryCoordinate = DictHelper.getIndustry(item.getCoordinate());

                    String xAxisName = "";
                    if (dictIndustryCoordinate == null || TextUtils.isEmpty(dictIndustryCoordinate.getName())) {
                        xAxisName = "未知";
                    } else {
                        xAxisName = dictIndustryCoordinate.getName();
                    }

                    // Only the axis label is shortened; the marker keeps the full name
                    String xAxisLabel = xAxisName;
                    // A name longer than 8 characters becomes its first 7 characters plus "...",
                    // so a 9-character name shows as 10 characters and an 8-character name stays
                    // whole.
                    if (xAxisName.length() > 8) {
                        xAxisLabel = xAxisName.substring(0, 7) + "...";
                    }

                    viewModel.setxAxisValues(xAxisLabel);

                    String parentName = "";
                    DictIndustry dictIndustryCV1 = DictHelper.getIndustry(item.getIndustryCv1());
                    if (dictIndustryCV1 != null && !TextUtils.isEmpty(dictIndustryCV1.getName())) {
                        parentName = dictIndustryCV1.getName();
                    }

                    // The marker's first line is "Parent-Name" when the parent lookup succeeds and
                    // just the name otherwise; for example, parent A and child B give "A-B".
                    if (TextUtils.isEmpty(parentName)) {
                        sbMarker.append(xAxisName).append("\n");
                    } else {
                        sbMarker.append(parentName).append("-")
                                .append(xAxisName).append("\n");
                    }

                    int count = 0;
                    if (!TextUtils.isEmpty(item.getCount()) && isInteger(item.getCount())) {
                        count = Integer.parseInt(item.getCount());
                    }

                    viewModel.setLineValues(count);
                    sbMarker.append("数量：").append(count).append("\n");

                    // money stays 0 when the text is missing or cannot be parsed, so the bar for
                    // such an item shows 0.
                    float money = 0;
                    if (!TextUtils.isEmpty(item.getMoney())) {
                        try {
                            money = Float.parseFloat(item.getMoney());
                        } catch (NumberFormatException e) {
                        }
                    }
                    viewModel.setBarValues(money / 1000000);
                    // The marker amount formats the raw money string rather than the parsed float,
                    // and uses "0" only when the string is null.
                    sbMarker.append("金额：").append(AmountUtils.formatAmount(item.getMoney() == null ? "0" : item.getMoney()));
                    viewModel.setMarker(sbMarker.toString());

                    // Unknown industries are collected on their own and appended after all known
                    // ones, and each group keeps the server order.
                    if (viewModel.getxAxisValues().equals("未知")) {
                        listUnknow.add(viewModel);
                    } else {
                        list.add(viewModel);
                    }
                }
                list.addAll(listUnknow);
            }
            // list is null when the response has no data; onNext treats that the same as an empty
            // result.
            res.setData(list);
            convertResponse(response, res, list);
            return res;
        }), new OnResponseListener<List<ChartIndustryModel>>() {
            @Override
            public void onNext(List<ChartIndustryModel> d) {
                if (!isViewAttached()) {
                    return;
                }

                // The view is left untouched for a null or empty result, so no empty preference
                // chart is set.
                if (d == null || d.size() == 0) {
                    return;
                }
                IndustryPrefModel ipm = new IndustryPrefModel();
                ipm.setData(d);
                getView().setPreferenceData(ipm);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * Has the same shape as the trend loader, but coordinate is a numeric round code resolved
     * through DictHelper.getRoundName, and unknown rounds are moved to the end.
     */
    public void getRoundData(String id) {
        this.makeApiCall(ApiClient.getEntitiesService().getFundRoundData(id).map(response -> {
            Response<List<ChartViewModel>> res = new Response<>();
            List<ChartItem> data = response.getData();
            List<ChartViewModel> list = null;
            if (data != null) {
                list = new ArrayList<>();
                List<ChartViewModel> listUnknow = new ArrayList<>();
                for (ChartItem item : data) {
                    ChartViewModel viewModel = new ChartViewModel();
                    String xAxisName = "未知";
                    // A non-numeric code, or one that getRoundName maps to null, becomes 未知; a
                    // coordinate of "abc" never reaches parseInt.
                    if (!TextUtils.isEmpty(item.getCoordinate()) && isInteger(item.getCoordinate())) {
                        xAxisName = DictHelper.getRoundName(Integer.parseInt(item.getCoordinate()));
                        if (xAxisName == null) xAxisName = "未知";
                        viewModel.setxAxisValues(xAxisName);
                    } else {
                        viewModel.setxAxisValues(xAxisName);
                    }

                    if (!TextUtils.isEmpty(item.getMoney())) {
                        try {
                            viewModel.setBarValues(Float.parseFloat(item.getMoney()) / 1000000);
                        } catch (NumberFormatException e) {
                            viewModel.setBarValues(0f);
                        }
                    } else {
                        viewModel.setBarValues(0f);
                    }

                    if (!TextUtils.isEmpty(item.getCount()) && isInteger(item.getCount())) {
                        viewModel.setLineValues(Integer.parseInt(item.getCount()));
                    } else {
                        viewModel.setLineValues(0f);
                    }
                    if (viewModel.getxAxisValues().equals("未知")) {
                        listUnknow.add(viewModel);
                    } else {
                        list.add(viewModel);
                    }
                }
                if (listUnknow.size() > 0) {
                    list.addAll(listUnknow);
                }
            }
            res.setData(list);
            convertResponse(response, res, list);
            return res;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> d) {
                if (!isViewAttached()) {
                    return;
                }

                // Unlike the preference listener, this one still passes an empty list to the view
                // and drops only null.
                if (d == null) {
                    return;
                }
                FundRoundViewModel trendViewModel = new FundRoundViewModel();
                trendViewModel.setData(d);

                getView().setFundRoundData(trendViewModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * 获得投资事件前三条数据
     */
    public void getInvestEventData(String id) {
        // The arguments 1, 3 and "-finallyTime" request the first three items under that sort key,
        // as the Javadoc describes.
        this.makeApiCall(ApiClient.getEntitiesService().getFundInvestEventData(id, 1, 3, "-finallyTime").map(response -> {
            Response<Pagination<InvestEventViewModel>> res = new Response<>();
            Pagination<InvestEventItem> data = response.getData();
            List<InvestEventViewModel> list = null;
            if (data != null) {
                List<InvestEventItem> resultData = data.getResultData();
                if (resultData != null) {
                    list = new ArrayList<>();
                    for (InvestEventItem item : resultData) {
                        InvestEventViewModel investEventViewModel = new InvestEventViewModel();
                        investEventViewModel.setCompanyId(item.getCompanyId());
                        investEventViewModel.setCompanyEnableClick(item.getCompanyEnableClick());
                        // Utils.getOrderName picks the display name from the short and full names
                        // and their int variants; the displayed time is startTime.
                        investEventViewModel.setName(Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName()));
                        investEventViewModel.setEventEnableClick(item.getEventEnableClick());
                        investEventViewModel.setLogo(item.getLogo());
                        investEventViewModel.setTime(Utils.formatDateMillis(item.getStartTime()));
                        investEventViewModel.setEventId(item.getEventId());
                        investEventViewModel.setIpoTypeName(item.getIpoTypeName());
                        investEventViewModel.setEventType(item.getEventType());
                        investEventViewModel.setMoney(Utils.formatAmount(item.getAmountActual(), item.getCurrencyType(), item.getTradeMagnitude()));
                        // The round text takes two steps: the numeric investRound is mapped to a
                        // name, and Utils.getRoundStr then formats that name.
                        investEventViewModel.setRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                        list.add(investEventViewModel);
                    }
                }
            }
            // res gets its data only through convertResponse here; list is null when the page or
            // its resultData is missing.
            convertResponse(response, res, list);
            return res;
        }), new OnResponseListener<Pagination<InvestEventViewModel>>() {
            @Override
            public void onNext(Pagination<InvestEventViewModel> d) {
                if (!isViewAttached()) {
                    return;
                }

                if (d == null) {
                    return;
                }
                // The view receives the item list and the pagination's totalCount as separate
                // arguments.
                getView().setInvestEventData(d.getResultData(), d.getTotalCount());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * Copies the four summary figures into a FinancingCountViewModel. The model is created even
     * when there is no data, and its fields then keep their defaults.
     */
    public void getFundCountData(String id) {
        this.makeApiCall(ApiClient.getEntitiesService().getFundListCount(id).map(response -> {
            Response<FinancingCountViewModel> res = new Response<>();
            FinancingCountItem data = response.getData();
            FinancingCountViewModel model = new FinancingCountViewModel();
            if (data != null) {
                model.setCount(data.getCompanyCount());
                model.setMoney(data.getMoney());
                model.setNextRoundCount(data.getInvestCompanyAgain());
                model.setIpoCount(data.getInvestIpo());
            }
            res.setData(model);
            // This single-object response has no list, so null is passed as the third argument to
            // convertResponse.
            convertResponse(response, res, null);
            return res;
        }), new OnResponseListener<FinancingCountViewModel>() {
            @Override
            public void onNext(FinancingCountViewModel model) {
                if (!isViewAttached()) {
                    return;
                }
                if (model == null) {
                    return;
                }
                getView().setFinancingCountData(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(e);
            }
        });
    }

    /**
     * Accepts an optional + or - followed by one or more digits, with no range check.
     */
    public static boolean isInteger(String str) {
        // \d matches only ASCII digits by default, so full-width digits fail the check. Callers
        // must pass non-null text, because matcher(null) throws a NullPointerException.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }
}
