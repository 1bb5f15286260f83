/*
 * Loads the chart and list panels of an industry detail screen, one request per panel, each
 * filtered by the industry id passed in as the first-level industry option. Each public method
 * builds a search object, converts the service response into a view model inside the stream's map
 * step, and hands the result to the attached view through an OnResponseListener that also forwards
 * errors to onLoadDataError. The four time-series methods share the same conversion of amounts and
 * counts into bar and line values. The round and exit-status methods instead group rows by time
 * string into per-bucket arrays through the two private helpers. The class keeps no fields of its
 * own, so the requests are independent and can be made in any order.
 */
package cn.com.gardetix.modules.insight.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Insight.ChartExitStatusModel;
import cn.com.gardetix.data.model.Insight.ChartExitStatusViewModel;
import cn.com.gardetix.data.model.Insight.ChartRoundModel;
import cn.com.gardetix.data.model.Insight.ChartRoundViewModel;
import cn.com.gardetix.data.model.Insight.CompanyInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoDataViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.Insight.ExitViewModel;
import cn.com.gardetix.data.model.Insight.IPOViewModel;
import cn.com.gardetix.data.model.Insight.InsightExitStatusData;
import cn.com.gardetix.data.model.Insight.InsightInvestTopData;
import cn.com.gardetix.data.model.Insight.InsightInvestTopListData;
import cn.com.gardetix.data.model.Insight.InsightInvestTopMapData;
import cn.com.gardetix.data.model.Insight.InsightListSearch;
import cn.com.gardetix.data.model.Insight.InsightReportData;
import cn.com.gardetix.data.model.Insight.InsightReportItem;
import cn.com.gardetix.data.model.Insight.InsightReportViewModel;
import cn.com.gardetix.data.model.Insight.InsightRoundData;
import cn.com.gardetix.data.model.Insight.MergeViewModel;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.entities.ChartViewModel;
import cn.com.gardetix.data.model.entities.TrendViewModel;
import cn.com.gardetix.data.model.search.InsightSearch;
import cn.com.gardetix.data.model.searchoptions.EventInfoData;
import cn.com.gardetix.data.model.searchoptions.InsightCompanyData;
import cn.com.gardetix.data.model.searchoptions.InsightData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.insight.mvpview.InsightDetailsView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for an InsightDetailsView, built on RxPresenter. Every callback checks isViewAttached
 * before it touches the view, so a response that arrives after the view is detached is dropped
 * rather than delivered.
 */
public class InsightDetailsPresenter extends RxPresenter<InsightDetailsView> {

    /**
     * Fetches financing rows for the industry and turns each row into one chart point: the
     * formatted time is the x label, the converted amount is the bar value and the count is the
     * line value. The points keep the order in which the service returned them; nothing is sorted
     * here.
     */
    public void getTrendData(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);
        makeApiCall(ApiClient.getInsightService().getFinancing(insightSearch).map(insightDetailsResponse -> {
            Response<List<ChartViewModel>> response = new Response<>();

            // A null response or a null data list returns a Response whose data was never set,
            // instead of throwing inside the stream.
            if (insightDetailsResponse == null) {
                return response;
            }

            List<InsightData> modelList = insightDetailsResponse.getData();
            if (modelList == null) {
                return response;
            }

            // The list is built fresh for each response, so nothing from an earlier request leaks
            // into this one.
            List<ChartViewModel> dataList = new ArrayList<>();
            for (InsightData data : modelList) {
                ChartViewModel viewModel = new ChartViewModel();

                // Rows without a formatted time still produce a point labelled "未知", so the number
                // of points always equals the number of rows received.
                if (TextUtils.isEmpty(data.getFormateDateTime())) {
                    viewModel.setxAxisValues("未知");
                } else {
                    viewModel.setxAxisValues(data.getFormateDateTime());
                }

                // 转换为亿元, 1亿=10^8
                float result = (float) (data.getAmount() / 10000000000.0);

                // The bar value is the amount divided by 10^10 and narrowed to float. For example,
                // an amount of 25,000,000,000 becomes 2.5f.
                viewModel.setBarValues(result);
                viewModel.setLineValues(data.getCount());

                dataList.add(viewModel);
            }
            response.setData(dataList);
            // Passes the original service response and the new one to convertResponse, as every
            // chart method does before returning. The list methods further down instead copy
            // resCode, resMsg and success by hand.
            convertResponse(insightDetailsResponse, response, null);
            return response;
        }), new OnResponseListener<List<ChartViewModel>>() {

            @Override
            public void onNext(List<ChartViewModel> dataList) {
                // Only an attached view receives data. A null list produces no call to the view at
                // all, not even an error.
                if (isViewAttached()) {
                    if (dataList != null) {
                        // The list is wrapped in a TrendViewModel. The other three series methods
                        // wrap the same kind of list in MergeViewModel, ExitViewModel and
                        // IPOViewModel; apart from the endpoint, that wrapper is the only
                        // difference between them.
                        TrendViewModel viewModel = new TrendViewModel();
                        viewModel.setData(dataList);

                        getView().setTrendData(viewModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base listener's handling happens even when the
                // view is detached. Only after that is the error forwarded to the view.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Runs the same pipeline as getTrendData against the merge endpoint: one point per row, an
     * empty time labelled "未知", the amount divided by 10^10 for the bar and the count for the
     * line.
     */
    public void getMergeData(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);

        makeApiCall(ApiClient.getInsightService().getMerge(insightSearch).map(insightDetailsResponse -> {
            Response<List<ChartViewModel>> response = new Response<>();

            // As in the other series methods, missing data ends the map step early with an empty
            // Response rather than an exception.
            if (insightDetailsResponse == null) {
                return response;
            }

            List<InsightData> modelList = insightDetailsResponse.getData();
            if (modelList == null) {
                return response;
            }

            List<ChartViewModel> dataList = new ArrayList<>();
            for (InsightData data : modelList) {
                ChartViewModel viewModel = new ChartViewModel();

                // Keep this label rule in step with the other series methods, so that all four
                // charts label a missing time the same way.
                if (TextUtils.isEmpty(data.getFormateDateTime())) {
                    viewModel.setxAxisValues("未知");
                } else {
                    viewModel.setxAxisValues(data.getFormateDateTime());
                }

                // 转换为亿元, 1亿=10^8
                float result = (float) (data.getAmount() / 10000000000.0);

                // The same 10^10 divisor is used in every series method and in both bucket
                // helpers, so chart values from the different panels stay on one scale.
                viewModel.setBarValues(result);
                viewModel.setLineValues(data.getCount());

                dataList.add(viewModel);
            }
            response.setData(dataList);
            convertResponse(insightDetailsResponse, response, null);
            return response;
        }), new OnResponseListener<List<ChartViewModel>>() {

            @Override
            public void onNext(List<ChartViewModel> dataList) {
                if (isViewAttached()) {
                    if (dataList != null) {
                        // The result is wrapped in a MergeViewModel and sent through setMergeData.
                        MergeViewModel viewModel = new MergeViewModel();
                        viewModel.setData(dataList);

                        getView().setMergeData(viewModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Runs the same pipeline as getTrendData against the exit endpoint and delivers the points
     * wrapped in an ExitViewModel.
     */
    public void getExitData(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);

        makeApiCall(ApiClient.getInsightService().getExit(insightSearch).map(insightDetailsResponse -> {
            Response<List<ChartViewModel>> response = new Response<>();

            if (insightDetailsResponse == null) {
                return response;
            }

            List<InsightData> modelList = insightDetailsResponse.getData();
            if (modelList == null) {
                return response;
            }

            List<ChartViewModel> dataList = new ArrayList<>();
            for (InsightData data : modelList) {
                ChartViewModel viewModel = new ChartViewModel();

                // An empty time becomes the label "未知". Unlike the round and exit-status charts,
                // the row is not skipped.
                if (TextUtils.isEmpty(data.getFormateDateTime())) {
                    viewModel.setxAxisValues("未知");
                } else {
                    viewModel.setxAxisValues(data.getFormateDateTime());
                }

                // 转换为亿元, 1亿=10^8
                float result = (float) (data.getAmount() / 10000000000.0);

                // The amount is scaled as in the other series (for example, 5,000,000,000 gives
                // 0.5f), and the count is taken as is.
                viewModel.setBarValues(result);
                viewModel.setLineValues(data.getCount());

                dataList.add(viewModel);
            }
            response.setData(dataList);
            convertResponse(insightDetailsResponse, response, null);
            return response;
        }), new OnResponseListener<List<ChartViewModel>>() {

            @Override
            public void onNext(List<ChartViewModel> dataList) {
                if (isViewAttached()) {
                    if (dataList != null) {
                        // Only the wrapper type and the view setter differ from the trend and
                        // merge methods.
                        ExitViewModel viewModel = new ExitViewModel();
                        viewModel.setData(dataList);

                        getView().setExitData(viewModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Runs the same pipeline as getTrendData against the IPO endpoint and delivers the points
     * wrapped in an IPOViewModel.
     */
    public void getIPOData(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);

        makeApiCall(ApiClient.getInsightService().getIPO(insightSearch).map(insightDetailsResponse -> {
            Response<List<ChartViewModel>> response = new Response<>();

            if (insightDetailsResponse == null) {
                return response;
            }

            List<InsightData> modelList = insightDetailsResponse.getData();
            if (modelList == null) {
                return response;
            }

            List<ChartViewModel> dataList = new ArrayList<>();
            for (InsightData data : modelList) {
                ChartViewModel viewModel = new ChartViewModel();

                // A missing time keeps the row but labels it "未知", matching the other three
                // series.
                if (TextUtils.isEmpty(data.getFormateDateTime())) {
                    viewModel.setxAxisValues("未知");
                } else {
                    viewModel.setxAxisValues(data.getFormateDateTime());
                }

                // 转换为亿元, 1亿=10^8
                float result = (float) (data.getAmount() / 10000000000.0);

                viewModel.setBarValues(result);
                viewModel.setLineValues(data.getCount());

                dataList.add(viewModel);
            }
            response.setData(dataList);
            convertResponse(insightDetailsResponse, response, null);
            return response;
        }), new OnResponseListener<List<ChartViewModel>>() {

            @Override
            public void onNext(List<ChartViewModel> dataList) {
                if (isViewAttached()) {
                    if (dataList != null) {
                        // The IPOViewModel receives the list exactly as mapped, in service order.
                        IPOViewModel viewModel = new IPOViewModel();
                        viewModel.setData(dataList);

                        getView().setIPOData(viewModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Fetches rows per time and investment round, folds them into one ChartRoundViewModel per time
     * string, and computes the axis ceilings for a stacked chart. Rows that share a time but have
     * different rounds land in the same model, each adding to its own round bucket.
     */
    public void getRoundData(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);

        makeApiCall(ApiClient.getInsightService().getRound(insightSearch).map(insightDetailsResponse -> {
            Response<ChartRoundModel> response = new Response<>();

            if (insightDetailsResponse == null) {
                return response;
            }

            // A null response or null data list returns an empty Response, as in the series
            // methods.
            List<InsightRoundData> modelList = insightDetailsResponse.getData();
            if (modelList == null) {
                return response;
            }

            // The map is keyed by the exact formatted time string. Rows with an empty time are
            // skipped here, unlike the series charts, which label them "未知".
            Map<String, ChartRoundViewModel> map = new HashMap<>();
            for (InsightRoundData data : modelList) {

                if (TextUtils.isEmpty(data.getFormateDateTime())) {
                    continue;
                }

                String time = data.getFormateDateTime();
                // A repeated time reuses the existing model, so its buckets accumulate. For
                // example, two rows for the same time with round codes 1 and 2 both add into
                // bucket 0.
                if (map.containsKey(time)) {
                    initRoundModel(data, map.get(time));
                } else {
                    // A new model must already have its money and roundCount arrays allocated,
                    // because initRoundModel writes into them without creating them.
                    ChartRoundViewModel viewModel = new ChartRoundViewModel();

                    initRoundModel(data, viewModel);

                    map.put(time, viewModel);
                }
            }

            ChartRoundModel resultModel = new ChartRoundModel();
            resultModel.setMap(map);

            // HashMap keys have no order, so they are copied out and sorted before being stored as
            // the axis order.
            List<String> timeList = new ArrayList<>(map.keySet());// 将所有时间转存到ArrayList

            // Sorting uses plain string comparison, so it matches time order only when every time
            // string has the same fixed-width layout. For example, "2019-10" sorts before
            // "2019-9".
            Collections.sort(timeList, (o1, o2) -> o1.compareTo(o2));  // 升序排序

            resultModel.setTimes(timeList);

            // 计算最大value
            double maxMoney = 0;  // 最大金额
            float maxCount = 0;   // 最大轮数

            // For each time, the bucket totals are summed to give the stacked bar height and the
            // stacked count. The largest sum over all times becomes the ceiling.
            for (String k : timeList) {
                float[] moneys = map.get(k).getMoney();
                float[] roundCounts = map.get(k).getRoundCount();
                double previousM = 0;
                float previousC = 0;
                // Only buckets 0 to 7 enter this sum. Amounts and counts that initRoundModel adds
                // to buckets 8 and 9 stay in the model but do not raise the ceiling.
                for (int i = 0; i < 8; i++) {
                    previousM += moneys[i];
                    previousC += roundCounts[i];
                }
                if (maxMoney < previousM) {
                    maxMoney = previousM;
                }
                if (maxCount < previousC) {
                    maxCount = previousC;
                }
            }
            // Both ceilings get 30% headroom. For example, times whose money sums are 10, 40 and
            // 20 give a maximum of 40 and a stored ceiling of 52. With no usable rows, both
            // ceilings stay 0.
            maxMoney = maxMoney * 1.3;
            maxCount = maxCount * 1.3f;

            resultModel.setMaxMoney(maxMoney);
            resultModel.setMaxCount(maxCount);

            // The model is delivered even when the map is empty, in which case the times list is
            // empty and both maxima are 0.
            response.setData(resultModel);
            convertResponse(insightDetailsResponse, response, null);
            return response;
        }), new OnResponseListener<ChartRoundModel>() {

            @Override
            public void onNext(ChartRoundModel viewModel) {
                if (isViewAttached()) {
                    if (viewModel != null) {
                        // The whole ChartRoundModel goes to the view in one call: map, sorted
                        // times and both ceilings together.
                        getView().setRoundData(viewModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Uses the same grouping as getRoundData, but buckets the rows by exit status into four slots
     * through initExitStatus. The ceilings are the plain maxima, with no headroom added.
     */
    public void getExitStatus(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);

        makeApiCall(ApiClient.getInsightService().getExitStatus(insightSearch).map(insightDetailsResponse -> {
            Response<ChartExitStatusModel> response = new Response<>();

            if (insightDetailsResponse == null) {
                return response;
            }

            List<InsightExitStatusData> modelList = insightDetailsResponse.getData();
            if (modelList == null) {
                return response;
            }

            // Rows with an empty time are skipped. The remaining rows are grouped by their exact
            // time string, and repeats accumulate into one model.
            Map<String, ChartExitStatusViewModel> map = new HashMap<>();
            for (InsightExitStatusData data : modelList) {

                if (TextUtils.isEmpty(data.getFormateDateTime())) {
                    continue;
                }

                String time = data.getFormateDateTime();
                if (map.containsKey(time)) {
                    initExitStatus(data, map.get(time));
                } else {
                    // As with the round chart, the new model must come with its money and count
                    // arrays already allocated, since initExitStatus adds into them directly.
                    ChartExitStatusViewModel viewModel = new ChartExitStatusViewModel();

                    initExitStatus(data, viewModel);

                    map.put(time, viewModel);
                }
            }

            ChartExitStatusModel resultModel = new ChartExitStatusModel();
            resultModel.setMap(map);

            List<String> timeList = new ArrayList<>(map.keySet());// 将所有时间转存到ArrayList

            // The times are sorted as strings, with the same fixed-width requirement as in
            // getRoundData.
            Collections.sort(timeList, (o1, o2) -> o1.compareTo(o2));  // 升序排序

            resultModel.setTimes(timeList);

            // 计算最大value
            double maxMoney = 0;  // 最大金额
            float maxCount = 0;   // 最大数量

            // Sums the four buckets for each time and keeps the largest money sum and the largest
            // count sum.
            for (String k : timeList) {
                float[] moneys = map.get(k).getMoney();
                float[] counts = map.get(k).getCount();
                double previousM = 0;
                float previousC = 0;
                // The loop reads exactly indices 0 to 3, which are the four slots initExitStatus
                // can write, so each row's amount and count is counted here.
                for (int i = 0; i < 4; i++) {
                    previousM += moneys[i];
                    previousC += counts[i];
                }
                if (maxMoney < previousM) {
                    maxMoney = previousM;
                }
                if (maxCount < previousC) {
                    maxCount = previousC;
                }
            }
            // The maxima are stored as found, without the 1.3 factor that getRoundData applies.
            // For example, stacked counts of 6 and 9 give a ceiling of 9.
            resultModel.setMaxMoney(maxMoney);
            resultModel.setMaxCount(maxCount);

            response.setData(resultModel);
            convertResponse(insightDetailsResponse, response, null);
            return response;
        }), new OnResponseListener<ChartExitStatusModel>() {

            @Override
            public void onNext(ChartExitStatusModel viewModel) {
                if (isViewAttached()) {
                    if (viewModel != null) {
                        getView().setExitStatusData(viewModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads two rankings for the industry, investing institutions and exiting institutions. Each
     * is turned into chart points labelled by organization name, with the count as the line value.
     * No bar value is set here, and amounts are not read.
     */
    public void getInvestTop(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);

        makeApiCall(ApiClient.getInsightService().getInvestTop(insightSearch).map(insightDetailsResponse -> {
            Response<InsightInvestTopListData> response = new Response<>();

            if (insightDetailsResponse == null) {
                return response;
            }

            // A null map ends the step early. A null investor or exit list only leaves that side
            // empty, and the result is still sent with the other list.
            InsightInvestTopMapData mapData = insightDetailsResponse.getData();
            if (mapData == null) {
                return response;
            }

            // 投资机构
            List<InsightInvestTopData> investList = mapData.getInvest();
            List<ChartViewModel> dataList = new ArrayList<>();
            if (investList != null) {
                for (InsightInvestTopData investData : investList) {
                    ChartViewModel viewModel = new ChartViewModel();
                    // The label comes from Utils.getOrderName, given the four name variants in the
                    // order short, international short, full, international full. The same
                    // argument order is used for the exit list and in the list methods below.
                    String orgName = Utils.getOrderName(investData.getShortName(), investData.getIntShortName(), investData.getFullName(), investData.getIntFullName());
                    viewModel.setxAxisValues(orgName);

                    viewModel.setLineValues(investData.getCount());

                    dataList.add(viewModel);
                }
            }

            // 退出机构
            List<InsightInvestTopData> exitList = mapData.getExit();
            List<ChartViewModel> exitDataList = new ArrayList<>();
            if (exitList != null) {
                for (InsightInvestTopData exitData : exitList) {
                    ChartViewModel viewModel = new ChartViewModel();
                    // Exit organizations use the same label and count handling as investors, only
                    // collected into a separate list.
                    String orgName = Utils.getOrderName(exitData.getShortName(), exitData.getIntShortName(), exitData.getFullName(), exitData.getIntFullName());
                    viewModel.setxAxisValues(orgName);

                    viewModel.setLineValues(exitData.getCount());

                    exitDataList.add(viewModel);
                }
            }

            InsightInvestTopListData resultData = new InsightInvestTopListData();
            resultData.setExitList(exitDataList);
            resultData.setInvestorList(dataList);
            // The requested industry id is stored on the result alongside both lists.
            resultData.setCode(industryId);

            // The title is set only when DictHelper knows the industry; otherwise it is left as
            // InsightInvestTopListData's default. For example, an industry named "医疗" gives
            // "医疗-投资机构".
            DictIndustry dictIndustry = DictHelper.getIndustry(industryId);
            if (dictIndustry != null) {
                resultData.setTitle(dictIndustry.getName() + "-投资机构");
            }


            response.setData(resultData);
            convertResponse(insightDetailsResponse, response, null);
            return response;
        }), new OnResponseListener<InsightInvestTopListData>() {

            @Override
            public void onNext(InsightInvestTopListData viewModel) {
                if (isViewAttached()) {
                    if (viewModel != null) {
                        // A non-null result is delivered even if both rankings are empty.
                        getView().setInvestTopData(viewModel);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Requests the first page of three events for the industry and converts each into a display
     * row. The total count comes from the pagination, so it can exceed the three rows shown.
     */
    public void getEventInfo(String industryId) {
        InsightListSearch insightListSearch = new InsightListSearch();
        InsightListSearch.PageParamBean pageParamBean = new InsightListSearch.PageParamBean();
        // The page index starts at 1 here. The page size of 3 caps the rows in resultList, while
        // setCount reports the full total.
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(3);

        InsightListSearch.SearchOptionBean optionBean = new InsightListSearch.SearchOptionBean();
        optionBean.setIndustryCv1(industryId);

        insightListSearch.setPageParam(pageParamBean);
        insightListSearch.setSearchOption(optionBean);

        makeApiCall(ApiClient.getInsightService().getEventInfo(insightListSearch).map(eventInfoDataData -> {
            Response<EventInfoDataViewModel> response = new Response<>();

            Pagination<EventInfoData> pagination = eventInfoDataData.getData();
            List<EventInfoViewModel> resultList = new ArrayList<>();

            // A null pagination or a null result list still produces a view model, with an empty
            // list and no count set.
            if (pagination != null) {
                List<EventInfoData> dataList = pagination.getResultData();

                if (dataList != null) {
                    for (EventInfoData data : dataList) {
                        EventInfoViewModel viewModel = new EventInfoViewModel();

                        String name = Utils.getOrderName(data.getShortName(), data.getIntShortName(), data.getFullName(), data.getIntFullName());
                        viewModel.setName(name);
                        viewModel.setLogo(Utils.getRealUrl(data.getLogo()));
                        // The round label goes through two steps: DictHelper turns the round code
                        // into a dictionary name, and Utils.getRoundStr then formats that name.
                        String round = Utils.getRoundStr(DictHelper.getRoundName(data.getInvestRound()));
                        viewModel.setInvestRound(round);
                        // The start time is passed to formatDateMillis as is, so it is expected to
                        // be in milliseconds.
                        viewModel.setTime(Utils.formatDateMillis(data.getStartTime()));

                        double amount = data.getAmount();
                        int amountUnit = data.getCurrencyType();
                        // The currency type code is looked up in the "currencyType" dictionary and
                        // the name is turned into a symbol. The same code is then passed to
                        // formatAmount as the amount unit.
                        String currencySymbol = DictHelper.getCommonDictName("currencyType", amountUnit);
                        currencySymbol = Utils.getCurrencySymbol(currencySymbol);

                        // A zero amount clears the symbol, so the row shows only what formatAmount
                        // produces for zero, without a currency sign.
                        if (amount == 0) {
                            currencySymbol = "";
                        }

                        viewModel.setCurrencySymbol(currencySymbol);
                        viewModel.setAmount(Utils.formatAmount(amount, amountUnit, data.getTradeMagnitude(), false));
                        viewModel.setEventType(data.getEventType());
                        viewModel.setEventId(data.getEventId());
                        // The click flag is copied from the event, so the view can tell which rows
                        // respond to taps.
                        viewModel.setEnableClick(data.getEventEnableClick());
                        resultList.add(viewModel);
                    }
                }
            }

            // The result view model is built whether or not any rows were found, so the section
            // always gets its id and title.
            EventInfoDataViewModel resultViewModel = new EventInfoDataViewModel();
            resultViewModel.setData(resultList);
            if (pagination != null) {
                resultViewModel.setCount(pagination.getTotalCount());
            }

            resultViewModel.setId(industryId);

            // The industry name is looked up from the dictionary and left unset when the id is
            // unknown.
            DictIndustry dictIndustry = DictHelper.getIndustry(industryId);
            if (dictIndustry != null) {
                resultViewModel.setIndustry(dictIndustry.getName());
            }

            resultViewModel.setTitle("关联事件");

            response.setData(resultViewModel);
            // The status is copied field by field from the service response instead of through
            // convertResponse.
            response.setResCode(eventInfoDataData.getResCode());
            response.setResMsg(eventInfoDataData.getResMsg());
            response.setSuccess(eventInfoDataData.isSuccess());

            return response;
        }), new OnResponseListener<EventInfoDataViewModel>() {

            @Override
            public void onNext(EventInfoDataViewModel viewModel) {
                if (isViewAttached()) {
                    // Only a null view model is skipped. An empty data list is still delivered.
                    if (viewModel == null) {
                        return;
                    }
                    getView().setEventInfoData(viewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Requests the first page of three listed companies for the industry and converts each into a
     * display row, filling in a "未披露" fallback wherever a value is missing.
     */
    public void getCompanyInfo(String industryId) {
        InsightListSearch insightListSearch = new InsightListSearch();
        InsightListSearch.PageParamBean pageParamBean = new InsightListSearch.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(3);

        InsightListSearch.SearchOptionBean optionBean = new InsightListSearch.SearchOptionBean();
        optionBean.setIndustryCv1(industryId);

        insightListSearch.setPageParam(pageParamBean);
        insightListSearch.setSearchOption(optionBean);

        makeApiCall(ApiClient.getInsightService().getCompanyInfo(insightListSearch).map(insightCompanyDataData -> {
            Response<CompanyInfoDataViewModel> response = new Response<>();

            // As with events, a missing pagination or result list leaves resultList empty while
            // the id, industry and title are still set.
            Pagination<InsightCompanyData> pagination = insightCompanyDataData.getData();
            List<CompanyInfoViewModel> resultList = new ArrayList<>();

            if (pagination != null) {
                List<InsightCompanyData> dataList = pagination.getResultData();

                if (dataList != null) {
                    for (InsightCompanyData data : dataList) {
                        CompanyInfoViewModel viewModel = new CompanyInfoViewModel();

                        // Each of the nullable numbers below falls back to "未披露" when it is
                        // absent. Market value, when present, is the formatted number followed by
                        // "亿" and the currency's dictionary name.
                        viewModel.setCompanyId(data.getCompanyId());
                        // 名称
                        String name = Utils.getOrderName(data.getShortName(), data.getIntShortName(), data.getFullName(), data.getIntFullName());
                        // The name uses the same four-variant order as the event rows.
                        viewModel.setName(name);
                        // LOGO
                        viewModel.setLogo(Utils.getRealUrl(data.getLogo()));
                        // 上市时间
                        viewModel.setTime(data.getIpoDate());
                        // 市盈率
                        viewModel.setPeRatioLry(data.getPeRatioTtm() != null ? Utils.getMoneyFormat(data.getPeRatioTtm().doubleValue()) : "未披露");
                        // 市净率
                        viewModel.setPb(data.getPb() != null ? Utils.getMoneyFormat(data.getPb().doubleValue()) : "未披露");
                        // 市值
                        viewModel.setAmount(data.getTotalMarketValue() != null ? Utils.getMoneyFormat(data.getTotalMarketValue().doubleValue()) + "亿" + DictHelper.getCommonDictName("currencyType", Integer.valueOf(data.getCurrencyType())) : "未披露");
                        // 关注状态
                        viewModel.setAttentionStatus(data.getAttentionStatus());
                        // 是否可以点击
                        viewModel.setEnableClick(data.getEnableClick());

                        // 交易所、代码
                        String exchPrefix = data.getExchPrefix();
                        String stockCode = data.getStockCode();
                        // The exchange line is set only when at least one of prefix and code is
                        // present, and a missing half is replaced by "未披露". For example, prefix
                        // "SH" with no code gives "SH | 未披露". When both are missing, setExchange
                        // is never called.
                        if (!TextUtils.isEmpty(exchPrefix) || !TextUtils.isEmpty(stockCode)) {

                            exchPrefix = TextUtils.isEmpty(exchPrefix) ? "未披露" : exchPrefix;
                            stockCode = TextUtils.isEmpty(stockCode) ? "未披露" : stockCode;

                            // The prefix and code are joined with " | " between them.
                            String exchange = new StringBuilder()
                                    .append(exchPrefix)
                                    .append(" | ")
                                    .append(stockCode)
                                    .toString();
                            viewModel.setExchange(exchange);
                        }

                        resultList.add(viewModel);
                    }
                }
            }

            // The count comes from the pagination total, not from the size of resultList, which
            // holds at most the three requested rows.
            CompanyInfoDataViewModel resultViewModel = new CompanyInfoDataViewModel();
            resultViewModel.setData(resultList);
            if (pagination != null) {
                resultViewModel.setCount(pagination.getTotalCount());
            }
            resultViewModel.setId(industryId);
            DictIndustry dictIndustry = DictHelper.getIndustry(industryId);
            if (dictIndustry != null) {
                resultViewModel.setIndustry(dictIndustry.getName());
            }

            // The title is a fixed string; it is not taken from the response.
            resultViewModel.setTitle("上市企业");

            response.setData(resultViewModel);
            // The status is copied by hand, as in getEventInfo.
            response.setResCode(insightCompanyDataData.getResCode());
            response.setResMsg(insightCompanyDataData.getResMsg());
            response.setSuccess(insightCompanyDataData.isSuccess());

            return response;
        }), new OnResponseListener<CompanyInfoDataViewModel>() {

            @Override
            public void onNext(CompanyInfoDataViewModel viewModel) {
                if (isViewAttached()) {
                    if (viewModel == null) {
                        return;
                    }
                    // Delivered even when the data list is empty; only a null view model is
                    // skipped.
                    getView().setCompanyInfoData(viewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Passes the service stream straight through with no map step, so the view gets the Integer
     * exactly as the service emits it.
     */
    public void getReportCount(String industryId) {
        InsightSearch insightSearch = new InsightSearch();
        insightSearch.setIndustryCv1(industryId);

        // Only the count endpoint is called here. The report list itself comes from getReportInfo,
        // which is a separate request.
        makeApiCall(ApiClient.getInsightService().getReportCount(insightSearch), new OnResponseListener<Integer>() {

            @Override
            public void onNext(Integer count) {
                if (isViewAttached()) {
                    getView().setReportCount(count);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Requests the first page of three reports for the industry and converts each into a display
     * row with its title, date, id, file address and source names.
     */
    public void getReportInfo(String industryId) {
        InsightListSearch insightListSearch = new InsightListSearch();
        InsightListSearch.PageParamBean pageParamBean = new InsightListSearch.PageParamBean();
        pageParamBean.setPageIndex(1);
        pageParamBean.setPageSize(3);

        InsightListSearch.SearchOptionBean optionBean = new InsightListSearch.SearchOptionBean();
        optionBean.setIndustryCv1(industryId);

        insightListSearch.setPageParam(pageParamBean);
        insightListSearch.setSearchOption(optionBean);

        makeApiCall(ApiClient.getInsightService().getReportInfo(insightListSearch).map(insightReportDataData -> {
            Response<InsightReportData> response = new Response<>();

            Pagination<InsightReportItem> pagination = insightReportDataData.getData();
            List<InsightReportViewModel> resultList = new ArrayList<>();

            // A null pagination or null result list leaves resultList empty; the remaining fields
            // are still filled in.
            if (pagination != null) {
                List<InsightReportItem> dataList = pagination.getResultData();

                if (dataList != null) {
                    for (InsightReportItem data : dataList) {
                        InsightReportViewModel viewModel = new InsightReportViewModel();

                        viewModel.setTitle(data.getTitle());
                        // As with events, the start time is formatted through formatDateMillis.
                        viewModel.setStartTime(Utils.formatDateMillis(data.getStartTime()));
                        viewModel.setReportId(data.getReportId());
                        viewModel.setOssFileurl(data.getOssFileurl());

                        // 来源
                        List list = data.getPublishOrg();
                        // The publish-org list is cut to at most its first element. Math.min(size,
                        // 1) gives 1 for a non-empty list and 0 for an empty one, so subList never
                        // goes out of range. A null list is passed on as null.
                        if (list != null) {
                            int endIndex = Math.min(list.size(), 1);

                            list = list.subList(0, endIndex);
                        }
                        // Utils.toStringList turns the list, cut down above, into strings before
                        // DictHelper resolves them to publish-org entries.
                        List<DictPublishOrg> dataDictList = DictHelper.getPublishOrgs(Utils.toStringList(list));

                        // When dataDictList is null, sources is left unset. Otherwise the entry
                        // names are joined with "、".
                        if (dataDictList != null) {
                            List<String> orgList = new ArrayList<>();
                            String name;
                            for (DictPublishOrg item : dataDictList) {
                                name = item.getName();
                                orgList.add(name);
                            }
                            String orgListStr = TextUtils.join("、", orgList);

                            viewModel.setSources(orgListStr);
                        }

                        resultList.add(viewModel);
                    }
                }
            }

            InsightReportData resultViewModel = new InsightReportData();
            resultViewModel.setData(resultList);
            // The total count is set only when pagination exists, so a missing page leaves the
            // count at its default.
            if (pagination != null) {
                resultViewModel.setCount(pagination.getTotalCount());
            }
            resultViewModel.setId(industryId);

            DictIndustry dictIndustry = DictHelper.getIndustry(industryId);
            if (dictIndustry != null) {
                resultViewModel.setIndustry(dictIndustry.getName());
            }

            // The title is a fixed string; it is not taken from the response.
            resultViewModel.setTitle("相关报告");

            response.setData(resultViewModel);
            response.setResCode(insightReportDataData.getResCode());
            response.setResMsg(insightReportDataData.getResMsg());
            response.setSuccess(insightReportDataData.isSuccess());

            return response;
        }), new OnResponseListener<InsightReportData>() {

            @Override
            public void onNext(InsightReportData viewModel) {
                if (isViewAttached()) {
                    if (viewModel == null) {
                        return;
                    }
                    // Delivered whenever the view model is non-null, including when no reports
                    // were found.
                    getView().setReportData(viewModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Adds one row's converted amount and count to the round bucket chosen by its investRound
     * code. Several codes share a bucket, and any code not listed is ignored. For example, a row
     * with code 4, amount 30,000,000,000 and count 2 adds 3.0f to moneys[1] and 2 to
     * roundCounts[1]. The arrays belong to the model and are changed in place, so passing the same
     * row twice doubles its share.
     */
    private void initRoundModel(InsightRoundData data, ChartRoundViewModel viewModel) {
        float[] moneys = viewModel.getMoney();
        float[] roundCounts = viewModel.getRoundCount();
        float value = (float) (data.getAmount() / 10000000000.0);
        // Bucket 7 collects codes 17 to 20 plus 127 and 45, while codes 48 and 46 get buckets 8
        // and 9 of their own. The model's arrays must therefore hold at least ten entries.
        switch (data.getInvestRound()) {
            case 1:
            case 2:
                moneys[0] += value;
                roundCounts[0] += data.getCount();
                break;
            case 3:
            case 4:
            case 5:
                moneys[1] += value;
                roundCounts[1] += data.getCount();
                break;
            case 6:
            case 7:
            case 8:
                moneys[2] += value;
                roundCounts[2] += data.getCount();
                break;
            case 9:
            case 10:
                moneys[3] += value;
                roundCounts[3] += data.getCount();
                break;
            case 11:
            case 12:
                moneys[4] += value;
                roundCounts[4] += data.getCount();
                break;
            case 13:
            case 14:
            case 15:
                moneys[5] += value;
                roundCounts[5] += data.getCount();
                break;
            case 16:
                moneys[6] += value;
                roundCounts[6] += data.getCount();
                break;
            case 17:
            case 18:
            case 19:
            case 20:
            case 127:
            case 45:
                moneys[7] += value;
                roundCounts[7] += data.getCount();
                break;
            case 48:
                moneys[8] += value;
                roundCounts[8] += data.getCount();
                break;
            case 46:
                moneys[9] += value;
                roundCounts[9] += data.getCount();
                break;
            // Codes that are not listed, such as 0 or 21, add nothing, so their amounts appear in
            // no bucket and in no ceiling.
            default:
                break;
        }
    }

    /**
     * Maps exit status codes 1, 2 and 3 to buckets 0 to 2. Every other code, including 0 and
     * negative values, falls into bucket 3, so unlike initRoundModel no row is dropped. The amount
     * uses the same 10^10 divisor and float cast as the other charts.
     */
    private void initExitStatus(InsightExitStatusData data, ChartExitStatusViewModel viewModel) {
        float[] money = viewModel.getMoney();
        float[] count = viewModel.getCount();
        float value = (float) (data.getAmount() / 10000000000.0);
        switch (data.getExitStatus()) {
            case 1:
                money[0] += value;
                count[0] += data.getCount();
                break;
            case 2:
                money[1] += value;
                count[1] += data.getCount();
                break;
            case 3:
                money[2] += value;
                count[2] += data.getCount();
                break;
            // This catch-all is why the exit-status chart's per-time sums always cover every row
            // grouped under that time.
            default:
                money[3] += value;
                count[3] += data.getCount();
                break;
        }
    }
}
