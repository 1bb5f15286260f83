/*
 * Builds chart and list models for an investment analysis screen from entities service endpoints:
 * trends, industry preference, round distribution, co-investor counts, recent investment events
 * and financing totals. Each public method maps the raw Response inside the Rx chain into a new
 * Response of view models, hands both to convertResponse, and passes the chain to makeApiCall with
 * an OnResponseListener. Each listener drops results when the view is detached or the data is
 * null; otherwise it wraps the models and calls the matching InvestmentAnalysisView setter. Errors
 * go to the base handler first and then to onLoadDataError. Every integer parse is guarded by
 * isInteger, and float parses are wrapped in try blocks, so malformed numbers become 0 instead of
 * failing the response.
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
import cn.com.gardetix.data.model.entities.ChartItemData;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.CooperativetViewModel;
import cn.com.gardetix.data.model.entities.FinancingCountItem;
import cn.com.gardetix.data.model.entities.FinancingCountViewModel;
import cn.com.gardetix.data.model.entities.IndustryPrefModel;
import cn.com.gardetix.data.model.entities.InvestEventItem;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.OrgRoundViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.entities.mvpview.InvestmentAnalysisView;
import cn.com.gardetix.utils.AmountUtils;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Holds no fields of its own, so the six requests share no state and each result reaches its own
 * view setter independently.
 */
public class InvestmentAnalysisPresenter extends RxPresenter<InvestmentAnalysisView> {
    public void getTrendData(String params) {
        // Every raw item yields exactly one ChartViewModel in server order, so the trend chart
        // keeps one point per coordinate even when money or count are missing.
        makeApiCall(ApiClient.getEntitiesService().getTrendData(params).map(response -> {
            Response<List<ChartViewModel>> result = new Response<>();
            List<ChartItem> listData = response.getData();
            List<ChartViewModel> viewModels = new ArrayList<>();
            if (listData != null) {
                for (ChartItem chartItem : listData) {
                    ChartViewModel itemViewModel = new ChartViewModel();
                    // An empty coordinate falls back to the placeholder label 未知, so every point
                    // has an x-axis label.
                    if (TextUtils.isEmpty(chartItem.getCoordinate())) {
                        itemViewModel.setxAxisValues("未知");
                    } else {
                        itemViewModel.setxAxisValues(chartItem.getCoordinate());
                    }
                    // Bar values are in millions, so "2500000" becomes 2.5. An empty or
                    // unparseable string gives 0 instead of making the map step throw.
                    if (!TextUtils.isEmpty(chartItem.getMoney())) {
                        try {
                            itemViewModel.setBarValues(Float.parseFloat(chartItem.getMoney()) / 1000000f);
                        } catch (NumberFormatException e) {
                            itemViewModel.setBarValues(0);
                        }
                    } else {
                        itemViewModel.setBarValues(0);
                    }
                    // isInteger guards parseInt, so a count such as "3.0" or "abc" becomes 0
                    // rather than raising NumberFormatException inside the map.
                    if (!TextUtils.isEmpty(chartItem.getCount()) && isInteger(chartItem.getCount())) {
                        itemViewModel.setLineValues(Integer.parseInt(chartItem.getCount()));
                    } else {
                        itemViewModel.setLineValues(0);
                    }
                    viewModels.add(itemViewModel);
                }
            }
            // The list is empty, not null, when the server sends no data. As a result, onNext
            // still calls setTrendData with an empty model.
            result.setData(viewModels);
            convertResponse(response, result, viewModels);
            return result;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> models) {
                // Results that arrive after the view has detached are dropped here rather than
                // passed to getView().
                if (!isViewAttached()) {
                    return;
                }
                // 数据获取成功
                if (models == null) {
                    return;
                }
                TrendViewModel viewModel = new TrendViewModel();
                viewModel.setData(models);
                getView().setTrendData(viewModel);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs even when the view is gone; only the view notification
                // depends on attachment.
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(e);
            }
        });
    }

    public void getPreferenceData(String param) {
        // Industry codes are resolved through DictHelper into labels. Each label is truncated for
        // the axis and combined with the parent industry, count and formatted amount into a
        // multi-line marker text.
        makeApiCall(ApiClient.getEntitiesService().getPreferenceData(param).map(response -> {
            Response<List<ChartIndustryModel>> result = new Response<>();
            List<ChartIndustry> data = response.getData();
            // models stays null when the server sends no data, and onNext treats that as nothing
            // to show.
            List<ChartIndustryModel> models = null;
            if (data != null) {
                models = new ArrayList<>();
                // Items whose axis label is 未知 are collected here and appended after all known
                // industries. Unknown entries therefore always come last, in server order.
                List<ChartIndustryModel> unKnownList = new ArrayList<>();
                for (ChartIndustry industryData : data) {
                    StringBuilder stringBuilder = new StringBuilder();
                    ChartIndustryModel model = new ChartIndustryModel();
                    DictIndustry dictIndustry = DictHelper.getIndustry(industryData.getCoordinate());
                    String value = "未知";
                    if (dictIndustry != null && !TextUtils.isEmpty(dictIndustry.getName())) {
                        value = dictIndustry.getName();
                    }
                    // Labels longer than eight characters are cut to their first seven plus "...".
                    // A ten-character name becomes seven characters and an ellipsis, while an
                    // eight-character name is kept whole.
                    if (value.length() > 8) {
                        model.setxAxisValues(value.substring(0, 7) + "...");
                    } else {
                        model.setxAxisValues(value);
                    }
                    DictIndustry dictIndustryParent = DictHelper.getIndustry(industryData.getIndustryCv1());
                    String parentValue = "";
                    if (dictIndustryParent != null && !TextUtils.isEmpty(dictIndustryParent.getName())) {
                        parentValue = dictIndustryParent.getName();
                    }
                    // The marker's first line is "parent-label" when the level-one industry code
                    // resolves to a name, otherwise just the label. It uses the untruncated value,
                    // so the marker shows the full name even when the axis is shortened.
                    if (TextUtils.isEmpty(parentValue)) {
                        stringBuilder.append(value).append("\n");
                    } else {
                        stringBuilder.append(parentValue).append("-").append(value).append("\n");
                    }
                    // count stays 0 unless the string is a plain integer, and the same number
                    // feeds both the line value and the marker text.
                    int count = 0;
                    if (!TextUtils.isEmpty(industryData.getCount()) && isInteger(industryData.getCount())) {
                        count = Integer.parseInt(industryData.getCount());
                    }
                    model.setLineValues(count);
                    stringBuilder.append("数量：").append(count).append("\n");

                    // money stays 0 when the string is empty or unparseable. The bar uses
                    // millions, so "12000000" gives 12.
                    float money = 0;
                    if (!TextUtils.isEmpty(industryData.getMoney())) {
                        try {
                            money = Float.parseFloat(industryData.getMoney());
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    model.setBarValues(money / 1000000f);
                    // The marker amount is formatted from the raw money string rather than the
                    // parsed float, with null replaced by "0".
                    stringBuilder.append("金额：")
                            .append(AmountUtils.formatAmount(industryData.getMoney() == null ? "0" : industryData.getMoney()));
                    model.setMarker(stringBuilder.toString());
                    // Sorting into the unknown group compares the displayed label. 未知 is under
                    // eight characters, so truncation never alters it.
                    if (model.getxAxisValues().equals("未知")) {
                        unKnownList.add(model);
                    } else {
                        models.add(model);
                    }
                }
                models.addAll(unKnownList);
            }
            result.setData(models);
            convertResponse(response, result, models);
            return result;
        }), new OnResponseListener<List<ChartIndustryModel>>() {
            @Override
            public void onNext(List<ChartIndustryModel> models) {
                if (!isViewAttached()) {
                    return;
                }
                // 数据获取成功
                if (models == null) {
                    return;
                }
                // An empty list returns before any view call, so the view keeps whatever
                // preference chart it already had.
                if (models.size() == 0) {
                    return;
                }
                IndustryPrefModel viewModel = new IndustryPrefModel();
                viewModel.setData(models);
                getView().setPreferenceData(viewModel);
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

    public void getRoundData(String param) {
        // Coordinates here are numeric round codes resolved by DictHelper.getRoundName. Entries
        // with no code, a non-integer code or an unresolved round are labelled 未知 and moved to the
        // end.
        makeApiCall(ApiClient.getEntitiesService().getRoundData(param).map(response -> {
            Response<List<ChartViewModel>> result = new Response<>();
            List<ChartItem> listData = response.getData();
            // Both lists stay null when the server sends no data. The result data is then null,
            // and onNext shows nothing.
            List<ChartViewModel> viewModels = null;
            List<ChartViewModel> unKnownList = null;
            if (listData != null) {
                viewModels = new ArrayList<>();
                unKnownList = new ArrayList<>();
                for (ChartItem chartItem : listData) {
                    ChartViewModel itemViewModel = new ChartViewModel();
                    // For example, "3" is looked up as round code 3, while "A" or "" skips the
                    // lookup and labels the bar 未知. A code that resolves to null is also labelled
                    // 未知.
                    if (!TextUtils.isEmpty(chartItem.getCoordinate()) && isInteger(chartItem.getCoordinate())) {
                        String roundName = DictHelper.getRoundName(Integer.parseInt(chartItem.getCoordinate()));
                        if (roundName == null) {
                            roundName = "未知";
                        }
                        itemViewModel.setxAxisValues(roundName);
                    } else {
                        itemViewModel.setxAxisValues("未知");
                    }
                    if (!TextUtils.isEmpty(chartItem.getMoney())) {
                        try {
                            itemViewModel.setBarValues(Float.parseFloat(chartItem.getMoney()) / 1000000f);
                        } catch (NumberFormatException e) {
                            itemViewModel.setBarValues(0);
                        }
                    } else {
                        itemViewModel.setBarValues(0);
                    }
                    if (!TextUtils.isEmpty(chartItem.getCount()) && isInteger(chartItem.getCount())) {
                        itemViewModel.setLineValues(Integer.parseInt(chartItem.getCount()));
                    } else {
                        itemViewModel.setLineValues(0);
                    }
                    // Bars for unknown rounds are held back and appended after the known ones,
                    // which keeps server order within each group.
                    if (itemViewModel.getxAxisValues().equals("未知")) {
                        unKnownList.add(itemViewModel);
                    } else {
                        viewModels.add(itemViewModel);
                    }
                }
            }
            if (unKnownList != null && unKnownList.size() > 0) {
                viewModels.addAll(unKnownList);
            }
            result.setData(viewModels);
            convertResponse(response, result, viewModels);
            return result;
        }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> models) {
                if (!isViewAttached()) {
                    return;
                }
                // 数据获取成功
                if (models == null) {
                    return;
                }
                OrgRoundViewModel viewModel = new OrgRoundViewModel();
                viewModel.setData(models);
                getView().setOrgRoundData(viewModel);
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

    public void getCooperativeData(String param) {
        // Only names and counts are filled for the co-investor chart; setBarValues is never called
        // in this mapping.
        makeApiCall(ApiClient.getEntitiesService().getCooperativeData(param)//投资机构好友合作图
                .map(response -> {
                    Response<List<ChartViewModel>> result = new Response<>();
                    List<ChartItemData> listData = response.getData();
                    List<ChartViewModel> viewModels = null;
                    if (listData != null) {
                        viewModels = new ArrayList<>();
                        for (ChartItemData chartItemData : listData) {
                            ChartViewModel itemViewModel = new ChartViewModel();
                            // Utils.getOrderName chooses one display name from the short,
                            // international short, full and international full names. An empty
                            // choice is labelled 未知.
                            String orderName = Utils.getOrderName(chartItemData.getShortName(), chartItemData.getIntShortName(),
                                    chartItemData.getFullName(), chartItemData.getIntFullName());
                            if (!TextUtils.isEmpty(orderName)) {
                                itemViewModel.setxAxisValues(orderName);
                            } else {
                                itemViewModel.setxAxisValues("未知");
                            }
                            // A count that is not a plain integer becomes 0, so such entries sort
                            // to the front in onNext.
                            if (!TextUtils.isEmpty(chartItemData.getCount()) && isInteger(chartItemData.getCount())) {
                                itemViewModel.setLineValues(Integer.parseInt(chartItemData.getCount()));
                            } else {
                                itemViewModel.setLineValues(0);
                            }
                            viewModels.add(itemViewModel);
                        }
                    }
                    result.setData(viewModels);
                    convertResponse(response, result, viewModels);
                    return result;
                }), new OnResponseListener<List<ChartViewModel>>() {
            @Override
            public void onNext(List<ChartViewModel> models) {
                if (!isViewAttached()) {
                    return;
                }
                // 数据获取成功
                if (models == null) {
                    return;
                }
                CooperativetViewModel viewModel = new CooperativetViewModel();
                // Models are sorted by ascending line value before reaching the view, so counts 5,
                // 1 and 3 arrive as 1, 3 and 5. The sort reorders the list built in the map step
                // in place.
                Collections.sort(models, (o1, o2) -> (int) (o1.getLineValues() - o2.getLineValues()));//排序
                viewModel.setData(models);
                getView().setCooperativeData(viewModel);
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

    public void getInvestEventData(String params) {
        // The paging and sort arguments are fixed, so only params changes what this request
        // returns.
        makeApiCall(ApiClient.getEntitiesService().getInvestEventData(params, 1, 3, "-finallyTime").map(response -> {
            Response<Pagination<InvestEventViewModel>> result = new Response<>();
            List<InvestEventViewModel> viewModels = null;
            Pagination<InvestEventItem> resultData = response.getData();
            if (resultData != null) {
                List<InvestEventItem> listData = resultData.getResultData();
                if (listData != null) {
                    viewModels = new ArrayList<>();
                    for (InvestEventItem investEventItem : listData) {
                        InvestEventViewModel itemViewModel = new InvestEventViewModel();
                        itemViewModel.setCompanyId(investEventItem.getCompanyId());
                        itemViewModel.setCompanyEnableClick(investEventItem.getCompanyEnableClick());
                        // The display name is chosen by Utils.getOrderName from the same four name
                        // fields used for the co-investor chart.
                        String orderName = Utils.getOrderName(investEventItem.getShortName(), investEventItem.getIntShortName(),
                                investEventItem.getFullName(), investEventItem.getIntFullName());
                        itemViewModel.setName(orderName);
                        itemViewModel.setEventEnableClick(investEventItem.getEventEnableClick());
                        itemViewModel.setLogo(Utils.getRealUrl(investEventItem.getLogo()));
                        itemViewModel.setTime(Utils.formatDateMillis(investEventItem.getStartTime()));
                        itemViewModel.setIpoTypeName(investEventItem.getIpoTypeName());
                        itemViewModel.setEventId(investEventItem.getEventId());
                        itemViewModel.setEventType(investEventItem.getEventType());
                        // The amount is formatted from the actual amount together with the item's
                        // own currency type and trade magnitude.
                        double amountActual = investEventItem.getAmountActual();
                        String formatAmountActual = Utils.formatAmount(amountActual
                                , investEventItem.getCurrencyType(), investEventItem.getTradeMagnitude());
                        itemViewModel.setMoney(formatAmountActual);
                        // The round code is resolved to a name first. Utils.getRoundStr then
                        // formats that name, which may be null when the code has no dictionary
                        // entry.
                        itemViewModel.setRound(Utils.getRoundStr(DictHelper.getRoundName(investEventItem.getInvestRound())));
                        viewModels.add(itemViewModel);
                    }
                }
            }
            // Unlike the chart methods, result.setData is not called here; the converted event
            // list is passed to convertResponse with the raw response.
            convertResponse(response, result, viewModels);
            return result;
        }), new OnResponseListener<Pagination<InvestEventViewModel>>() {
            @Override
            public void onNext(Pagination<InvestEventViewModel> data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                // The converted events and the pagination's total count go to the view together.
                getView().setInvestEventData(data.getResultData(), data.getTotalCount());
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

    public void getFundCountData(String params) {
        // A FinancingCountViewModel is always created, so with no data the view receives an empty
        // model rather than nothing.
        makeApiCall(ApiClient.getEntitiesService().getFundCount(params).map(response -> {
            Response<FinancingCountViewModel> result = new Response<>();
            FinancingCountItem fundCountItemData = response.getData();
            FinancingCountViewModel viewModel = new FinancingCountViewModel();
            if (fundCountItemData != null) {
                viewModel.setCount(fundCountItemData.getCompanyCount());
                viewModel.setMoney(fundCountItemData.getMoney());
                viewModel.setNextRoundCount(fundCountItemData.getInvestCompanyAgain());
                viewModel.setIpoCount(fundCountItemData.getInvestIpo());
            }
            result.setData(viewModel);
            // null is passed as the list argument because this response carries a single object,
            // which was already set on result above.
            convertResponse(response, result, null);
            return result;
        }), new OnResponseListener<FinancingCountViewModel>() {
            @Override
            public void onNext(FinancingCountViewModel data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    return;
                }
                getView().setFinancingCountData(data);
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
     * The pattern accepts an optional sign followed by one or more digits, so "" and a lone "+" or
     * "-" do not match.
     */
    public static boolean isInteger(String str) {
        // str must not be null for matcher. Every caller in this class checks TextUtils.isEmpty
        // first. As examples, "+12" and "-3" match, while "1.5" and " 7" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }
}
