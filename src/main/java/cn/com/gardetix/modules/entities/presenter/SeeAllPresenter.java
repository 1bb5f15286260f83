/*
 * Loads one page at a time of company, fund, event, exit, report and sector-member lists and hands
 * each page to a SeeAllView. Most public methods follow the same path: build the request from path
 * arguments or an InsightListSearch / ChainBrandEventSearch body, turn the server's Pagination of
 * raw items into a Pagination of display view models in an RxJava map step ending in
 * convertResponse, then subscribe through makeApiCall. The OnResponseListener passes the list, the
 * requested page and the total page count to a view setter. The class keeps no state of its own
 * beyond the view attachment inherited from RxPresenter, and page results reach the view only
 * while isViewAttached() returns true. The static helpers isInteger and getName serve the mappers.
 */
package cn.com.gardetix.modules.entities.presenter;

import android.graphics.Color;
import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.Insight.CompanyInfoViewModel;
import cn.com.gardetix.data.model.Insight.EventInfoViewModel;
import cn.com.gardetix.data.model.Insight.InsightListSearch;
import cn.com.gardetix.data.model.Insight.InsightReportItem;
import cn.com.gardetix.data.model.Insight.InsightReportViewModel;
import cn.com.gardetix.data.model.Insight.TopInvestViewModel;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.brand.BrandExitItem;
import cn.com.gardetix.data.model.brand.BrandExitViewModel;
import cn.com.gardetix.data.model.brand.BrandFaEventItem;
import cn.com.gardetix.data.model.brand.BrandFaEventViewModel;
import cn.com.gardetix.data.model.brand.BrandFundListItem;
import cn.com.gardetix.data.model.brand.BrandFundListViewModel;
import cn.com.gardetix.data.model.brand.BrandFundModel;
import cn.com.gardetix.data.model.brand.BrandFundViewModel;
import cn.com.gardetix.data.model.brand.BrandGpItem;
import cn.com.gardetix.data.model.brand.BrandGpItemViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestEventViewModel;
import cn.com.gardetix.data.model.brand.BrandInvestorItemViewModel;
import cn.com.gardetix.data.model.brand.BrandLpData;
import cn.com.gardetix.data.model.brand.BrandLpViewModel;
import cn.com.gardetix.data.model.brand.BrandOthersViewModel;
import cn.com.gardetix.data.model.brand.BrandSuspectedViewModel;
import cn.com.gardetix.data.model.brand.BrandTeamModel;
import cn.com.gardetix.data.model.brand.BrandTeamViewModel;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.entities.CompanyIpoViewModel;
import cn.com.gardetix.data.model.entities.ExitInvestItem;
import cn.com.gardetix.data.model.entities.ExitInvestViewModel;
import cn.com.gardetix.data.model.entities.InvestEventItem;
import cn.com.gardetix.data.model.entities.InvestEventViewModel;
import cn.com.gardetix.data.model.entities.IpoCompanyData;
import cn.com.gardetix.data.model.industrychain.BrandEventViewModel;
import cn.com.gardetix.data.model.industrychain.ChainBrandEvent;
import cn.com.gardetix.data.model.searchoptions.ChainBrandEventSearch;
import cn.com.gardetix.data.model.searchoptions.ChainBrandEventSearchOptions;
import cn.com.gardetix.data.model.searchoptions.EventInfoData;
import cn.com.gardetix.data.model.searchoptions.InsightCompanyData;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.data.model.searchoptions.TopCompanyData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.entities.mvpview.SeeAllView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Has no fields of its own, so each public call builds its own Observable and listener and shares
 * nothing with other calls except the attached view. The page index a caller passes in is sent
 * with the request and also handed back unchanged to the matching view setter, next to the
 * server's total page count.
 */
public class SeeAllPresenter extends RxPresenter<SeeAllView> {
    /**
     * Requests page position of investment events for entity id from the entities service, with 20
     * rows and the sort argument "-finallyTime". Each InvestEventItem becomes an
     * InvestEventViewModel, and the page goes to setInvestEventData. getFundInvestEventData
     * performs the same mapping against another endpoint and view setter, so a change to this
     * mapping usually has to be mirrored there.
     */
    public void getInvestEventData(String id, final int position) {
        // The service call returns the raw response type, and the map step below replaces its page
        // content with view models before anything is subscribed.
        Observable<Response<Pagination<InvestEventViewModel>>> observable = ApiClient.getEntitiesService().getInvestEventData(id, position, 20, "-finallyTime")
                .map(response -> {
                    // Created empty and filled only by convertResponse at the end of the lambda,
                    // so returning it any earlier would emit a response without page data.
                    Response result = new Response();
                    Pagination<InvestEventItem> data = response.getData();
                    // Starts as an empty list rather than null, so a response with no Pagination
                    // or no resultData still reaches convertResponse as an empty list.
                    List<InvestEventViewModel> tempData = new ArrayList<>();
                    if (null != data) {
                        List<InvestEventItem> investEventItems = data.getResultData();
                        if (null != investEventItems) {
                            for (InvestEventItem item : investEventItems) {
                                InvestEventViewModel viewModel = new InvestEventViewModel();
                                viewModel.setCompanyId(item.getCompanyId());
                                viewModel.setCompanyEnableClick(item.getCompanyEnableClick());
                                // The display name comes from Utils.getOrderName, given the short,
                                // international short, full and international full names in that
                                // argument order.
                                String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                viewModel.setName(shortName);
                                viewModel.setEventEnableClick(item.getEventEnableClick());
                                // The logo field goes through Utils.getRealUrl before it is
                                // stored, so the view model holds the converted value rather than
                                // the raw field.
                                viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                // Date text is built from startTime with Utils.formatDateMillis;
                                // the brand variant further down reads transactionDate for the
                                // same purpose.
                                viewModel.setTime(Utils.formatDateMillis(item.getStartTime()));
                                viewModel.setEventId(item.getEventId());
                                viewModel.setIpoTypeName(item.getIpoTypeName());
                                viewModel.setEventType(item.getEventType());
                                // Amount text comes from the three-argument Utils.formatAmount,
                                // fed the actual amount, the currency type and the trade
                                // magnitude.
                                viewModel.setMoney(Utils.formatAmount(item.getAmountActual(), item.getCurrencyType(), item.getTradeMagnitude()));
                                // The round is resolved in two steps: DictHelper.getRoundName maps
                                // the round code to a name, and Utils.getRoundStr turns that name
                                // into the shown text.
                                viewModel.setRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                tempData.add(viewModel);
                            }
                        }
                    }
                    // convertResponse receives the server response, the still-empty result and the
                    // converted list, and it is what fills result. The filled result is what the
                    // listener's onNext later sees as a Pagination.
                    convertResponse(response, result, tempData);
                    return result;
                });
        // makeApiCall subscribes to the mapped Observable; the listener receives the unwrapped
        // Pagination of view models, or the error that ended the stream.
        makeApiCall(observable, new OnResponseListener<Pagination<InvestEventViewModel>>() {
            @Override
            public void onNext(Pagination<InvestEventViewModel> data) {
                // The page is handed over only while isViewAttached() is true, so a response that
                // arrives after the view has detached is dropped.
                if (isViewAttached()) {
                    // Returns the requested position unchanged together with the server's total
                    // page count, so the view can tell which page arrived and whether more remain.
                    getView().setInvestEventData(data.getResultData(), position, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base listener handling runs before the view's onLoadDataError hook. The hook
                // itself is skipped when the view is no longer attached.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Fund-side counterpart of getInvestEventData. It uses the same paging (20 rows,
     * "-finallyTime") and the same field mapping, but calls getFundInvestEventData on the entities
     * service and reports through setFundInvestEventData.
     */
    public void getFundInvestEventData(String id, final int position) {
        // Same request shape as getInvestEventData; only the service method differs.
        Observable<Response<Pagination<InvestEventViewModel>>> observable = ApiClient.getEntitiesService().getFundInvestEventData(id, position, 20, "-finallyTime")
                .map(response -> {
                    Response result = new Response();
                    Pagination<InvestEventItem> data = response.getData();
                    // Empty list rather than null, as in getInvestEventData, so missing server
                    // data yields an empty page.
                    List<InvestEventViewModel> tempData = new ArrayList<>();
                    if (null != data) {
                        List<InvestEventItem> investEventItems = data.getResultData();
                        if (null != investEventItems) {
                            for (InvestEventItem item : investEventItems) {
                                InvestEventViewModel viewModel = new InvestEventViewModel();
                                viewModel.setCompanyId(item.getCompanyId());
                                viewModel.setCompanyEnableClick(item.getCompanyEnableClick());
                                String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                viewModel.setName(shortName);
                                viewModel.setEventEnableClick(item.getEventEnableClick());
                                // ipoTypeName is copied as delivered, with no dictionary lookup.
                                viewModel.setIpoTypeName(item.getIpoTypeName());
                                viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                viewModel.setTime(Utils.formatDateMillis(item.getStartTime()));
                                viewModel.setEventId(item.getEventId());
                                viewModel.setEventType(item.getEventType());
                                viewModel.setMoney(Utils.formatAmount(item.getAmountActual(), item.getCurrencyType(), item.getTradeMagnitude()));
                                viewModel.setRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                tempData.add(viewModel);
                            }
                        }
                    }
                    // Every map step in this class ends with this same three-argument
                    // convertResponse call. That call is the only place where result receives the
                    // page data.
                    convertResponse(response, result, tempData);
                    return result;
                });
        makeApiCall(observable, new OnResponseListener<Pagination<InvestEventViewModel>>() {
            @Override
            public void onNext(Pagination<InvestEventViewModel> data) {
                if (isViewAttached()) {
                    // Uses the fund-specific setter, whereas getFundExitInvestData shares
                    // setExitInvestData with getExitInvestData.
                    getView().setFundInvestEventData(data.getResultData(), position, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The same two-step error path as getInvestEventData: base handling first, then
                // the view hook if the view is attached.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of exit events for orgId, turns each ExitInvestItem into an
     * ExitInvestViewModel and delivers the page through setExitInvestData. The raw round code is
     * stored next to the resolved round name, and the exit status is shown by its "exitType"
     * dictionary name.
     */
    public void getExitInvestData(String orgId, final int position) {
        // The entities service is called with orgId, the page index, 20 rows and the sort argument
        // "-finallyTime".
        Observable<Response<Pagination<ExitInvestViewModel>>> observable =
                ApiClient.getEntitiesService().getExitInvestData(orgId, position, 20, "-finallyTime")
                        .map(response -> {
                            Response result = new Response();
                            Pagination<ExitInvestItem> data = response.getData();
                            // Empty list from the start, so an absent page still yields a non-null
                            // list.
                            List<ExitInvestViewModel> tempData = new ArrayList<>();
                            if (null != data) {
                                List<ExitInvestItem> resultData = data.getResultData();
                                if (null != resultData) {
                                    for (ExitInvestItem item : resultData) {
                                        ExitInvestViewModel viewModel = new ExitInvestViewModel();
                                        viewModel.setCompanyEnableClick(item.getCompanyEnableClick());
                                        viewModel.setCompanyId(item.getCompanyId());
                                        viewModel.setEventEnableClick(item.getEventEnableClick());
                                        // Name candidates are passed in the same short,
                                        // international short, full, international full order as
                                        // the investment lists.
                                        String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                        viewModel.setName(shortName);
                                        viewModel.setEventId(item.getEventId());
                                        String exitTime = item.getExitTime();
                                        // A null or empty exitTime leaves the view model's time
                                        // unset; neither branch below runs.
                                        if (!TextUtils.isEmpty(exitTime)) {
                                            //exitTime 可能是时间戳，可能是格式化好了的时间字符串，那么需要判断是否是Long型数字
                                            if (isInteger(exitTime)) {
                                                // A digit string goes through Long.parseLong and
                                                // formatDateMillis; for example "86400000" is read
                                                // as that many milliseconds. A digit string too long
                                                // for a long makes parseLong throw
                                                // NumberFormatException, and that exception ends the
                                                // mapped stream with an error.
                                                viewModel.setTime(Utils.formatDateMillis(Long.parseLong(exitTime)));
                                            } else {
                                                // Text that is not a plain integer, such as a string
                                                // containing separators, is shown exactly as
                                                // received.
                                                viewModel.setTime(exitTime);
                                            }
                                        }
                                        // Keeps the raw round code next to the resolved roundName
                                        // that is set on the next line.
                                        viewModel.setRound(item.getInvestRound());
                                        viewModel.setRoundName(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                        viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                        // The exit status code is translated through the
                                        // "exitType" common dictionary.
                                        viewModel.setType(DictHelper.getCommonDictName("exitType", item.getExitStatus()));
                                        viewModel.setEventType(item.getEventType());
                                        // Only null triggers the literal "未披露"; a zero amount is
                                        // not null and still goes through formatAmount.
                                        if (null == item.getEffectiveMoney()) {
                                            viewModel.setMoney("未披露");
                                        } else {
                                            viewModel.setMoney(Utils.formatAmount(item.getEffectiveMoney(), item.getCurrencyType(), item.getTradeMagnitude()));
                                        }
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        // makeApiCall wires the mapped stream to the listener, as in the other list loaders.
        makeApiCall(observable, new OnResponseListener<Pagination<ExitInvestViewModel>>() {

            @Override
            public void onNext(Pagination<ExitInvestViewModel> data) {
                if (isViewAttached()) {
                    // A null Pagination stops here without touching the view. A non-null page is
                    // forwarded even if its list is null.
                    if (null == data) {
                        return;
                    }
                    getView().setExitInvestData(data.getResultData(), position, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base handling first, then the view's error hook when the view is attached.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Fund-side version of getExitInvestData, with identical paging, exit-time handling and money
     * fallback, but against getFundExitInvestData on the entities service. Results go to
     * setExitInvestData, the same view callback that getExitInvestData uses.
     */
    public void getFundExitInvestData(String orgId, final int position) {
        Observable<Response<Pagination<ExitInvestViewModel>>> observable =
                ApiClient.getEntitiesService().getFundExitInvestData(orgId, position, 20, "-finallyTime")
                        .map(response -> {
                            Response result = new Response();
                            Pagination<ExitInvestItem> data = response.getData();
                            // Empty list from the start, as in getExitInvestData.
                            List<ExitInvestViewModel> tempData = new ArrayList<>();
                            if (null != data) {
                                List<ExitInvestItem> resultData = data.getResultData();
                                if (null != resultData) {
                                    for (ExitInvestItem item : resultData) {
                                        ExitInvestViewModel viewModel = new ExitInvestViewModel();
                                        viewModel.setCompanyEnableClick(item.getCompanyEnableClick());
                                        viewModel.setCompanyId(item.getCompanyId());
                                        viewModel.setEventEnableClick(item.getEventEnableClick());
                                        String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                        viewModel.setName(shortName);
                                        viewModel.setEventId(item.getEventId());
                                        String exitTime = item.getExitTime();
                                        if (!TextUtils.isEmpty(exitTime)) {
                                            //exitTime 可能是时间戳，可能是格式化好了的时间字符串，那么需要判断是否是Long型数字
                                            if (isInteger(exitTime)) {
                                                viewModel.setTime(Utils.formatDateMillis(Long.parseLong(exitTime)));
                                            } else {
                                                viewModel.setTime(exitTime);
                                            }
                                        }
                                        // The raw round code and the dictionary-resolved round
                                        // name are both kept, as in getExitInvestData.
                                        viewModel.setRound(item.getInvestRound());
                                        viewModel.setRoundName(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                        viewModel.setLogo(item.getLogo());
                                        viewModel.setType(DictHelper.getCommonDictName("exitType", item.getExitStatus()));
                                        viewModel.setEventType(item.getEventType());
                                        // Same null-only fallback as getExitInvestData: "未披露" for
                                        // null, formatAmount for any number including 0.
                                        if (null == item.getEffectiveMoney()) {
                                            viewModel.setMoney("未披露");
                                        } else {
                                            viewModel.setMoney(Utils.formatAmount(item.getEffectiveMoney(), item.getCurrencyType(), item.getTradeMagnitude()));
                                        }
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(observable, new OnResponseListener<Pagination<ExitInvestViewModel>>() {

            @Override
            public void onNext(Pagination<ExitInvestViewModel> data) {
                if (isViewAttached()) {
                    // A null Pagination is ignored; otherwise the list and page totals go to the
                    // view.
                    if (null == data) {
                        return;
                    }
                    getView().setExitInvestData(data.getResultData(), position, data.getTotalPage());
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
     * Posts an InsightListSearch for page position (20 rows), filtered by industry categoryId, to
     * the insight service's getInvestExitTop. Each TopCompanyData becomes a TopInvestViewModel.
     * The page goes to setTopExitInvestData together with the total row count as well as the total
     * page count.
     */
    public void getTopExitInvestData(String categoryId, final int position) {
        // A fresh body is built for each call. The page bean carries index and size, the option
        // bean carries only industryCv1, and both are attached before the request is made.
        InsightListSearch body = new InsightListSearch();
        InsightListSearch.PageParamBean pageParamBean = new InsightListSearch.PageParamBean();
        pageParamBean.setPageIndex(position);
        pageParamBean.setPageSize(20);
        InsightListSearch.SearchOptionBean searchOptionBean = new InsightListSearch.SearchOptionBean();
        searchOptionBean.setIndustryCv1(categoryId);
        body.setPageParam(pageParamBean);
        body.setSearchOption(searchOptionBean);
        Observable<Response<Pagination<TopInvestViewModel>>> data =
                ApiClient.getInsightService().getInvestExitTop(body)
                        .map(response -> {
                            // Typed Response here, unlike the raw Response used by the entity list
                            // loaders; convertResponse fills it the same way.
                            Response<Pagination<TopInvestViewModel>> result = new Response<>();
                            Pagination<TopCompanyData> resultData = response.getData();
                            List<TopInvestViewModel> tempData = new ArrayList<>();
                            if (null != resultData) {
                                List<TopCompanyData> data1 = resultData.getResultData();
                                if (data1 != null) {
                                    for (TopCompanyData item : data1) {
                                        TopInvestViewModel viewModel = new TopInvestViewModel();
                                        // The company id is taken from businessId, not from a
                                        // companyId field.
                                        viewModel.setCompanyId(item.getBusinessId());
                                        String namename = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                        viewModel.setName(namename);
                                        viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                        // Counts are converted with String.valueOf, so a zero
                                        // count is shown as "0" rather than hidden.
                                        viewModel.setExitCount(String.valueOf(item.getExitCount()));
                                        viewModel.setCount(String.valueOf(item.getCount()));
                                        // amount 除以一百亿，并加上单位“亿元”
                                        double amount = item.getAmount();
                                        // Worked case: an amount of 25000000000 gives a quotient
                                        // of 2.5. Utils.getMoneyFormat formats that quotient, and
                                        // "亿元" is appended to the result.
                                        String s = Utils.getMoneyFormat(amount / 1E10) + "亿元";
                                        viewModel.setAmount(s);
                                        viewModel.setAttentionStatus(item.getAttentionStatus());
                                        viewModel.setEnableClick(item.getEnableClick());
                                        //设置机构属性
                                        List<String> orgTypes = new ArrayList<>();
                                        // orgTypeData holds organisation type codes separated by
                                        // tabs. For example "a\tb" splits into two codes, and each
                                        // is looked up in the "orgType" dictionary.
                                        String orgTypeData = item.getOrgTypeData();
                                        String[] arr = null;
                                        if (!TextUtils.isEmpty(orgTypeData)) {
                                            arr = orgTypeData.split("\t");
                                        }
                                        // arr stays null when orgTypeData is empty, which skips
                                        // the loop and leaves orgTypes empty.
                                        if (arr != null && arr.length > 0) {
                                            for (int i = 0; i < arr.length; i++) {
                                                String orgNameOne;
                                                orgNameOne = DictHelper.getCommonDictName("orgType", arr[i]);
                                                // Codes with no dictionary name are dropped, so an
                                                // unknown code does not leave an empty slot between
                                                // separators.
                                                if (!TextUtils.isEmpty(orgNameOne))
                                                    orgTypes.add(orgNameOne);
                                            }
                                        }
                                        // Names are joined with "、". Two names A and B give "A、B",
                                        // and an empty list gives an empty string.
                                        String stringBuilder = TextUtils.join("、", orgTypes);
                                        viewModel.setOrgType(stringBuilder);
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<TopInvestViewModel>>() {
            @Override
            public void onNext(Pagination<TopInvestViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    // The only list loader here that also passes totalCount, so this view receives
                    // both a page total and a row total.
                    getView().setTopExitInvestData(data.getResultData(), position, data.getTotalPage(), data.getTotalCount());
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
     * Posts an InsightListSearch (page position, 20 rows, industryCv1 = categoryId) to the insight
     * event endpoint. Each EventInfoData becomes an EventInfoViewModel, with the currency symbol
     * and the amount text kept in separate fields. getChainEventInfo maps the same item type and
     * reports through the same setEventData.
     */
    public void getEventData(String categoryId, final int position) {
        InsightListSearch body = new InsightListSearch();
        InsightListSearch.PageParamBean pageParamBean = new InsightListSearch.PageParamBean();
        pageParamBean.setPageIndex(position);
        pageParamBean.setPageSize(20);
        InsightListSearch.SearchOptionBean searchOptionBean = new InsightListSearch.SearchOptionBean();
        searchOptionBean.setIndustryCv1(categoryId);
        body.setPageParam(pageParamBean);
        body.setSearchOption(searchOptionBean);
        Observable<Response<Pagination<EventInfoViewModel>>> observable =
                ApiClient.getInsightService().getEventInfo(body)
                        .map(response -> {
                            Response<Pagination<EventInfoViewModel>> result = new Response<>();
                            Pagination<EventInfoData> resultData = response.getData();
                            // Empty list from the start, so missing data still produces a non-null
                            // list.
                            List<EventInfoViewModel> tempData = new ArrayList<>();
                            if (null != resultData) {
                                List<EventInfoData> data = resultData.getResultData();
                                if (null != data) {
                                    for (EventInfoData item : data) {
                                        EventInfoViewModel viewModel = new EventInfoViewModel();
                                        viewModel.setEventId(item.getEventId());
                                        String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                        viewModel.setName(shortName);
                                        viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                        viewModel.setInvestRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                        // The time shown is built from startTime;
                                        // getChainEventInfo uses transactionDate for the same
                                        // model.
                                        viewModel.setTime(Utils.formatDateMillis(item.getStartTime()));
                                        double amountActual = item.getAmount();
                                        int currencyType = item.getCurrencyType();
                                        // Symbol lookup chain: currency type code, then its
                                        // "currencyType" dictionary name, then
                                        // Utils.getCurrencySymbol on that name.
                                        String currencySymbol = Utils.getCurrencySymbol(DictHelper.getCommonDictName("currencyType", currencyType));
                                        // An amount of exactly 0 clears the symbol. A zero-amount
                                        // event therefore gets currencySymbol "", while an amount
                                        // of 5 keeps the symbol of its currency type.
                                        if (0 == amountActual) {
                                            currencySymbol = "";
                                        }
                                        viewModel.setCurrencySymbol(currencySymbol);
                                        // The four-argument formatAmount is called with false, and
                                        // the symbol is stored separately rather than joined into
                                        // this text.
                                        String tmp = Utils.formatAmount(amountActual, currencyType, item.getTradeMagnitude(), false);
                                        viewModel.setAmount(tmp);
                                        viewModel.setEventType(item.getEventType());
                                        // The view model's click flag comes from the item's
                                        // eventEnableClick.
                                        viewModel.setEnableClick(item.getEventEnableClick());
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(observable, new OnResponseListener<Pagination<EventInfoViewModel>>() {
            @Override
            public void onNext(Pagination<EventInfoViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    getView().setEventData(data.getResultData(), position, data.getTotalPage());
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
     * Posts an InsightListSearch (page position, 20 rows, industryCv1 = categoryId) to the insight
     * company endpoint. Each InsightCompanyData becomes a CompanyInfoViewModel with valuation
     * figures, market value and an exchange label, and the page goes to setCompanyData.
     */
    public void getCompanyData(String categoryId, final int position) {
        InsightListSearch body = new InsightListSearch();
        InsightListSearch.PageParamBean pageParamBean = new InsightListSearch.PageParamBean();
        pageParamBean.setPageIndex(position);
        pageParamBean.setPageSize(20);
        InsightListSearch.SearchOptionBean searchOptionBean = new InsightListSearch.SearchOptionBean();
        searchOptionBean.setIndustryCv1(categoryId);
        body.setPageParam(pageParamBean);
        body.setSearchOption(searchOptionBean);
        Observable<Response<Pagination<CompanyInfoViewModel>>> data =
                ApiClient.getInsightService().getCompanyInfo(body)
                        .map(response -> {
                            Response<Pagination<CompanyInfoViewModel>> result = new Response<>();
                            Pagination<InsightCompanyData> resultData = response.getData();
                            // Empty list from the start, so an absent page yields an empty list.
                            List<CompanyInfoViewModel> tempData = new ArrayList<>();
                            if (null != resultData) {
                                List<InsightCompanyData> data1 = resultData.getResultData();
                                if (null != data1) {
                                    for (InsightCompanyData item : data1) {
                                        CompanyInfoViewModel viewModel = new CompanyInfoViewModel();
                                        viewModel.setCompanyId(item.getCompanyId());
                                        String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                        viewModel.setName(shortName);
                                        viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                        // ipoDate is copied as received, with no date formatting.
                                        viewModel.setTime(item.getIpoDate());

                                        // The value from getPeRatioTtm is stored through
                                        // setPeRatioLry. Null gives "未披露", while 0 is still
                                        // formatted, unlike getIpoCompanyList, which treats 0 as
                                        // missing.
                                        viewModel.setPeRatioLry(null != item.getPeRatioTtm() ?
                                                Utils.getMoneyFormat(item.getPeRatioTtm()) : "未披露");
                                        // Same null-only rule for pb: a present value, including
                                        // 0, goes through getMoneyFormat.
                                        viewModel.setPb(null != item.getPb() ?
                                                Utils.getMoneyFormat(item.getPb()) : "未披露");

                                        // Market value text is the formatted number, then "亿",
                                        // then the currency type's dictionary name. A currency
                                        // whose name is X gives the formatted number followed by
                                        // "亿X", and null gives "未披露".
                                        viewModel.setAmount(null != item.getTotalMarketValue() ?
                                                Utils.getMoneyFormat(item.getTotalMarketValue()) + "亿" + DictHelper.getCommonDictName("currencyType", item.getCurrencyType()) : "未披露");
                                        String exchPrefix = item.getExchPrefix();
                                        String stockCode = item.getStockCode();
                                        // The label is built when at least one of prefix and code
                                        // is present, with "未披露" standing in for the missing side.
                                        // Prefix "AB" with no code gives "AB | 未披露"; with neither
                                        // present, setExchange is not called.
                                        if (!TextUtils.isEmpty(exchPrefix) || !TextUtils.isEmpty(stockCode)) {
                                            StringBuilder exchangeSb = new StringBuilder();
                                            exchangeSb.append(TextUtils.isEmpty(exchPrefix) ? "未披露" : exchPrefix).append(" | ")
                                                    .append(TextUtils.isEmpty(stockCode) ? "未披露" : stockCode);
                                            viewModel.setExchange(exchangeSb.toString());
                                        }
                                        viewModel.setAttentionStatus(item.getAttentionStatus());
                                        viewModel.setEnableClick(item.getEnableClick());
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<CompanyInfoViewModel>>() {

            @Override
            public void onNext(Pagination<CompanyInfoViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    getView().setCompanyData(data.getResultData(), position, data.getTotalPage());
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
     * Posts an InsightListSearch (page position, 20 rows, industryCv1 = categoryId) to the insight
     * report endpoint. Each InsightReportItem becomes an InsightReportViewModel with title,
     * formatted start time, id, file URL and a source label built from the publishing
     * organisations.
     */
    public void getReportData(String categoryId, final int position) {
        InsightListSearch body = new InsightListSearch();
        InsightListSearch.PageParamBean pageParamBean = new InsightListSearch.PageParamBean();
        pageParamBean.setPageIndex(position);
        pageParamBean.setPageSize(20);
        InsightListSearch.SearchOptionBean searchOptionBean = new InsightListSearch.SearchOptionBean();
        searchOptionBean.setIndustryCv1(categoryId);
        body.setPageParam(pageParamBean);
        body.setSearchOption(searchOptionBean);
        Observable<Response<Pagination<InsightReportViewModel>>> data =
                ApiClient.getInsightService().getReportInfo(body)
                        .map(response -> {
                            Response<Pagination<InsightReportViewModel>> result = new Response<>();
                            Pagination<InsightReportItem> resultData = response.getData();
                            List<InsightReportViewModel> tempData = new ArrayList<>();
                            if (null != resultData) {
                                List<InsightReportItem> data2 = resultData.getResultData();
                                if (null != data2) {
                                    for (InsightReportItem item : data2) {
                                        InsightReportViewModel viewModel = new InsightReportViewModel();
                                        viewModel.setTitle(item.getTitle());
                                        // Start time goes through formatDateMillis like the other
                                        // list dates.
                                        viewModel.setStartTime(Utils.formatDateMillis(item.getStartTime()));
                                        viewModel.setReportId(item.getReportId());
                                        viewModel.setOssFileurl(item.getOssFileurl());
                                        List<Integer> publishOrgs = item.getPublishOrg();
                                        List<Integer> beans = null;
                                        if (null != publishOrgs) {
                                            // subList(0, min(size, 1)) keeps at most one id. A
                                            // list of 3 ids becomes a one-element view of the
                                            // first, and an empty list stays empty. A null
                                            // publishOrg leaves beans null for the lookup below.
                                            beans = publishOrgs.subList(0, Math.min(publishOrgs.size(), 1));
                                        }
                                        //只取第一个发布机构
                                        List<DictPublishOrg> temp = DictHelper.getPublishOrgs(Utils.toStringList(beans));
                                        // Sources are set only when DictHelper.getPublishOrgs
                                        // returns a list; otherwise the view model's sources stay
                                        // unset.
                                        if (null != temp) {
                                            List<String> orgNames = new ArrayList<>();
                                            // Each returned DictPublishOrg contributes its name,
                                            // and the loop handles however many entries the lookup
                                            // returns.
                                            for (DictPublishOrg orgName : temp) {
                                                orgNames.add(orgName.getName());
                                            }
                                            //机构名字使用顿号分开
                                            String orgNameS = TextUtils.join("、", orgNames);
                                            viewModel.setSources(orgNameS);
                                        }
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<InsightReportViewModel>>() {
            @Override
            public void onNext(Pagination<InsightReportViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    getView().setReportData(data.getResultData(), position, data.getTotalPage());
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
     * Fetches a plain list of strings for categoryId from the brand service, with no map step and
     * no paging. The list goes to setRankingsData with page and total pages both fixed at 1. Its
     * onError starts the pattern that every later loader repeats: three specific ApiException
     * codes are routed to ErrorVip.
     */
    public void getRankingsData(String categoryId) {
        Observable<Response<List<String>>> data =
                ApiClient.getBrandService().getRankingsData(categoryId);
        // The listener receives the List<String> directly because there is no conversion step.
        makeApiCall(data, new OnResponseListener<List<String>>() {
            @Override
            public void onNext(List<String> data) {
                if (isViewAttached()) {
                    // Page 1 of 1 is fixed because the request carries no page argument.
                    getView().setRankingsData(data, 1, 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException carries a code. Any other throwable, or a code other than the
                // three below, falls through to the general path.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    // For "4011", "4012" or "4013" the view's ErrorVip receives the code and the
                    // method returns early, so neither super.onError nor onLoadDataError runs for
                    // them.
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                // Every other error gets base handling first, then onLoadDataError if the view is
                // attached.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of LP entries for sectorId from the brand service. Each BrandLpData
     * becomes a BrandLpViewModel with a display name, the "lpType" dictionary name, a click flag
     * and a text colour chosen from that flag. The page goes to setBrandLpListData.
     */
    public void getBrandLpListData(String sectorId, int page) {
        Observable<Response<Pagination<BrandLpViewModel>>> observable = ApiClient.getBrandService().getLpListData(sectorId, page, 20)
                .map(response -> {
                    Response result = new Response();
                    Pagination<BrandLpData> data = response.getData();
                    // Stays null unless the server sends a list, so an absent page reaches
                    // convertResponse as null rather than as an empty list.
                    List<BrandLpViewModel> tempData = null;
                    if (null != data) {
                        List<BrandLpData> items = data.getResultData();
                        if (null != items) {
                            tempData = new ArrayList<>();
                            for (BrandLpData item : items) {
                                BrandLpViewModel viewModel = new BrandLpViewModel();
                                viewModel.setCompanyId(item.getLpCompanyId());
                                // Name candidates come from the Lp-prefixed fields in short,
                                // international short, full, international full order.
                                viewModel.setName(Utils.getOrderName(item.getLpShortName(), item.getLpIntShortName(), item.getLpFullName(), item.getLpIntFullName()));
                                viewModel.setType(DictHelper.getCommonDictName("lpType", item.getLpType()));
                                viewModel.setEnableClick(item.getEnableClick());
                                // An enableClick of exactly 1 selects "#043B8F"; any other value,
                                // including 0, selects "#333333". Color.parseColor turns the
                                // chosen string into a packed int colour.
                                viewModel.setColor(Color.parseColor(item.getEnableClick() == 1 ? "#043B8F" : "#333333"));
                                tempData.add(viewModel);
                            }
                        }
                    }
                    // convertResponse may receive a null list here when the server sent none.
                    convertResponse(response, result, tempData);
                    return result;
                });
        makeApiCall(observable, new OnResponseListener<Pagination<BrandLpViewModel>>() {
            @Override
            public void onNext(Pagination<BrandLpViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    // page is an effectively final parameter captured by the listener and returned
                    // to the view with the total page count.
                    getView().setBrandLpListData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same code routing as getRankingsData: the three listed codes go to ErrorVip and
                // skip the rest.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of team members for sectorId. Each BrandTeamModel becomes a
     * BrandTeamViewModel with title, brand and person ids, name, photo, description, emails, click
     * flag and dimission type, and the page goes to setBrandTeamData.
     */
    public void getBrandTeamData(String sectorId, int page) {
        Observable<Response<Pagination<BrandTeamViewModel>>> observable = ApiClient.getBrandService().getBrandTeamData(sectorId, page, 20)
                .map(response -> {
                    Response result = new Response();
                    Pagination<BrandTeamModel> data = response.getData();
                    // Empty list from the start, so a missing page still yields a non-null list.
                    List<BrandTeamViewModel> tempData = new ArrayList<>();
                    if (null != data) {
                        List<BrandTeamModel> items = data.getResultData();
                        if (null != items) {
                            for (BrandTeamModel item : items) {
                                BrandTeamViewModel viewModel = new BrandTeamViewModel();
                                viewModel.setTitle(item.getTitle());
                                viewModel.setBrandId(item.getBrandId());
                                viewModel.setPersonId(item.getPersonId());
                                // Only two name candidates exist, cnName then enName, so the last
                                // two getOrderName arguments are null.
                                String shortName = Utils.getOrderName(item.getCnName(), item.getEnName(), null, null);
                                viewModel.setName(shortName);
                                // The photograph field serves as the logo and goes through
                                // getRealUrl.
                                viewModel.setLogo(Utils.getRealUrl(item.getPhotograph()));
                                viewModel.setBrandId(item.getBrandId());
                                // The description uses the same two-candidate lookup over
                                // cnDescription and enDescription.
                                String description = Utils.getOrderName(item.getCnDescription(), item.getEnDescription(), null, null);
                                viewModel.setDescription(description);
                                viewModel.setEmails(item.getEmails());
                                viewModel.setEnableClick(item.getEnableClick());
                                viewModel.setDimissionType(item.getDimissionType());
                                tempData.add(viewModel);
                            }
                        }
                    }

                    convertResponse(response, result, tempData);
                    return result;
                });
        makeApiCall(observable, new OnResponseListener<Pagination<BrandTeamViewModel>>() {
            @Override
            public void onNext(Pagination<BrandTeamViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    getView().setBrandTeamData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // ErrorVip for the three listed codes, the general error path for anything else.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of funds for sectorId. Each BrandFundModel becomes a BrandFundViewModel
     * with the fund company id, a name and a click flag, and the page goes to setBrandFundData.
     */
    public void getBrandFundData(String sectorId, int page) {
        Observable<Response<Pagination<BrandFundViewModel>>> observable = ApiClient.getBrandService().getBrandFundData(sectorId, page, 20)
                .map(response -> {
                    Response result = new Response();
                    Pagination<BrandFundModel> data = response.getData();
                    // Empty list from the start, so an absent page yields an empty list.
                    List<BrandFundViewModel> tempData = new ArrayList<>();
                    if (null != data) {
                        List<BrandFundModel> items = data.getResultData();
                        if (null != items) {
                            for (BrandFundModel item : items) {
                                BrandFundViewModel viewModel = new BrandFundViewModel();
                                viewModel.setFundCompanyId(item.getFundCompanyId());
                                // Uses getName rather than Utils.getOrderName, trying the full
                                // name first. An empty full name and a blank international full
                                // name fall through to the short name, and "***" is used if all
                                // four are empty or blank.
                                String shortName = getName(item.getFundFullName(),item.getFundIntFullName(),item.getFundShortName(),item.getFundIntShortName());
                                viewModel.setName(shortName);
                                viewModel.setFundEnableClick(item.getFundEnableClick());
                                tempData.add(viewModel);
                            }
                        }
                    }

                    convertResponse(response, result, tempData);
                    return result;
                });
        makeApiCall(observable, new OnResponseListener<Pagination<BrandFundViewModel>>() {
            @Override
            public void onNext(Pagination<BrandFundViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    getView().setBrandFundData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same three-code ErrorVip routing as the other brand loaders.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of exit events for sectorId from the brand service. Each BrandExitItem
     * becomes a BrandExitViewModel, including an exit-party label joined from the exiting entity's
     * name and the fund's name, and the page goes to setBrandExitData.
     */
    public void getBrandExitInvestData(String sectorId, int page) {
        Observable<Response<Pagination<BrandExitViewModel>>> observable = ApiClient.getBrandService().getExitInvestData(sectorId, page, 20)
                .map(response -> {
                    Response result = new Response();
                    Pagination<BrandExitItem> data = response.getData();
                    // Null until a list arrives; the second check in onNext relies on this.
                    List<BrandExitViewModel> tempData = null;
                    if (null != data) {
                        List<BrandExitItem> items = data.getResultData();
                        if (null != items) {
                            tempData = new ArrayList<>();
                            for (BrandExitItem item : items) {
                                BrandExitViewModel viewModel = new BrandExitViewModel();
                                viewModel.setCompanyEnableClick(item.getCompanyEnableClick());
                                viewModel.setCompanyId(item.getCompanyId());
                                viewModel.setEventEnableClick(item.getEventEnableClick());
                                // The company name uses the company-prefixed fields in short,
                                // international short, full, international full order.
                                String shortName = Utils.getOrderName(item.getCompanyShortName(), item.getCompanyIntShortName(), item.getCompanyFullName(), item.getCompanyIntFullName());
                                viewModel.setName(shortName);
                                viewModel.setEventId(item.getEventId());
                                // The time comes from transactionDate through formatDateMillis,
                                // not from an exitTime string as in getExitInvestData.
                                viewModel.setTime(Utils.formatDateMillis(item.getTransactionDate()));
                                viewModel.setRound(item.getInvestRound());
                                viewModel.setRoundName(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                viewModel.setType(DictHelper.getCommonDictName("exitType", item.getExitStatus()));
                                viewModel.setEventType(item.getEventType());
                                // Both the exit name and the fund name are resolved full name
                                // first (full, international full, short, international short),
                                // the reverse of the company name order above.
                                String exchangerShortName = Utils.getOrderName(item.getExitFullName(), item.getExitIntFullName(), item.getExitShortName(), item.getExitIntShortName());
                                String fundName = Utils.getOrderName(item.getFundFullName(), item.getFundIntFullName(), item.getFundShortName(), item.getFundIntShortName());
                                List<String> infoNames = new ArrayList<>();
                                // Empty names are skipped, so the "-" appears only between two
                                // present names. Both present gives "A-B", only the fund gives
                                // "B", and neither gives "".
                                if (!TextUtils.isEmpty(exchangerShortName)) {
                                    infoNames.add(exchangerShortName);
                                }
                                if (!TextUtils.isEmpty(fundName)) {
                                    infoNames.add(fundName);
                                }
                                //退出机构（企业全称、基金全称），使用“-”分割
                                String join = TextUtils.join("-", infoNames);
                                viewModel.setExitCompany(join);
                                tempData.add(viewModel);
                            }
                        }
                    }

                    convertResponse(response, result, tempData);
                    return result;
                });
        makeApiCall(observable, new OnResponseListener<Pagination<BrandExitViewModel>>() {
            @Override
            public void onNext(Pagination<BrandExitViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    // A null list is filtered out too, which matters because tempData stays null
                    // when the server omits one.
                    if (null == data.getResultData()) {
                        return;
                    }
                    getView().setBrandExitData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // ErrorVip for the three listed codes; base handling and onLoadDataError for all
                // others.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Brand-side investment events: a 20-row page with the sort argument "-finallyTime" from the
     * brand service, mapped to BrandInvestEventViewModel. The mapping matches getInvestEventData
     * except that the date comes from transactionDate. The page goes to setBrandInvestEventData.
     */
    public void getBrandInvestEventData(String id, final int position) {
        Observable<Response<Pagination<BrandInvestEventViewModel>>> observable =
                ApiClient.getBrandService().getInvestEventData(id, position, 20, "-finallyTime")
                        .map(response -> {
                            Response result = new Response();
                            Pagination<InvestEventItem> data = response.getData();
                            // Null until the server sends a list, unlike the entity-side loaders,
                            // which start from an empty list.
                            List<BrandInvestEventViewModel> tempData = null;
                            if (null != data) {
                                List<InvestEventItem> items = data.getResultData();
                                if (null != items) {
                                    tempData = new ArrayList<>();
                                    for (InvestEventItem item : items) {
                                        BrandInvestEventViewModel viewModel = new BrandInvestEventViewModel();
                                        viewModel.setCompanyId(item.getCompanyId());
                                        viewModel.setCompanyEnableClick(item.getCompanyEnableClick());
                                        String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                        viewModel.setName(shortName);
                                        viewModel.setEventEnableClick(item.getEventEnableClick());
                                        viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                        // transactionDate rather than startTime feeds the shown
                                        // date.
                                        viewModel.setTime(Utils.formatDateMillis(item.getTransactionDate()));
                                        viewModel.setIpoTypeName(item.getIpoTypeName());
                                        viewModel.setEventId(item.getEventId());
                                        viewModel.setEventType(item.getEventType());
                                        viewModel.setMoney(Utils.formatAmount(item.getAmountActual(), item.getCurrencyType(), item.getTradeMagnitude()));
                                        viewModel.setRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(observable, new OnResponseListener<Pagination<BrandInvestEventViewModel>>() {
            @Override
            public void onNext(Pagination<BrandInvestEventViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    getView().setBrandInvestEventData(data.getResultData(), position, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing as in the other brand loaders.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of funds for sectorId. Each BrandFundListItem becomes a
     * BrandFundListViewModel with the "fundType" dictionary name, a getOrderName name and a colour
     * that depends on the click flag, as in getBrandLpListData.
     */
    public void getBrandFundListData(String sectorId, int page) {
        Observable<Response<Pagination<BrandFundListViewModel>>> data =
                ApiClient.getBrandService().getFundListData(sectorId, page, 20)
                        .map(response -> {
                            Response result = new Response();
                            Pagination<BrandFundListItem> data1 = response.getData();
                            // Null until a list arrives, so an absent list is reported as null.
                            List<BrandFundListViewModel> tempData = null;
                            if (null != data1) {
                                List<BrandFundListItem> items = data1.getResultData();
                                if (null != items) {
                                    tempData = new ArrayList<>();
                                    for (BrandFundListItem item : items) {
                                        BrandFundListViewModel viewModel = new BrandFundListViewModel();
                                        viewModel.setCompanyId(item.getFundCompanyId());
                                        viewModel.setType(DictHelper.getCommonDictName("fundType", item.getFundType()));
                                        // Order is short, international short, full, international
                                        // full; the getters place Int before Fund in their names.
                                        String shortName = Utils.getOrderName(item.getFundShortName(), item.getIntFundShortName(), item.getFundFullName(), item.getIntFundFullName());
                                        viewModel.setName(shortName);
                                        viewModel.setEnableClick(item.getEnableClick());
                                        // Same rule as the LP list: exactly 1 gives the first
                                        // colour, and any other value gives the second.
                                        viewModel.setColor(Color.parseColor(item.getEnableClick() == 1 ? "#043B8F" : "#333333"));
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<BrandFundListViewModel>>() {
            @Override
            public void onNext(Pagination<BrandFundListViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    getView().setBrandFundListData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing; other errors take the general path.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of FA events for sectorId. Each BrandFaEventItem becomes a
     * BrandFaEventViewModel, with the company click flag taken from orgEnableClick and the event
     * click flag from enableClick. The page goes to setFaListData.
     */
    public void getFaListData(String sectorId, int page) {
        Observable<Response<Pagination<BrandFaEventViewModel>>> data =
                ApiClient.getBrandService().getFaListData(sectorId, page, 20)
                        .map(response -> {
                            Response result = new Response();
                            Pagination<BrandFaEventItem> data1 = response.getData();
                            // Null until a list arrives; the second null check in onNext covers
                            // this case.
                            List<BrandFaEventViewModel> tempData = null;
                            if (null != data1) {
                                List<BrandFaEventItem> items = data1.getResultData();
                                if (null != items) {
                                    tempData = new ArrayList<>();
                                    for (BrandFaEventItem item : items) {
                                        BrandFaEventViewModel viewModel = new BrandFaEventViewModel();
                                        // The item's org flag drives company clickability, while
                                        // the item's own enableClick drives the event flag two
                                        // lines below.
                                        viewModel.setCompanyEnableClick(item.getOrgEnableClick());
                                        viewModel.setCompanyId(item.getCompanyId());
                                        viewModel.setEventEnableClick(item.getEnableClick());
                                        viewModel.setIpoTypeName(item.getIpoTypeName());
                                        String shortName = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName());
                                        viewModel.setName(shortName);
                                        viewModel.setEventId(item.getEventId());
                                        viewModel.setTime(Utils.formatDateMillis(item.getTransactionDate()));
                                        viewModel.setRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                        viewModel.setLogo(Utils.getRealUrl(item.getLogo()));
                                        viewModel.setEventType(item.getEventType());
                                        viewModel.setMoney(Utils.formatAmount(item.getAmountActual(), item.getCurrencyType(), item.getTradeMagnitude()));
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<BrandFaEventViewModel>>() {
            @Override
            public void onNext(Pagination<BrandFaEventViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    // Stops on a null list too, because tempData stays null when the server omits
                    // one.
                    if (null == data.getResultData()) {
                        return;
                    }
                    getView().setFaListData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing, otherwise base handling plus onLoadDataError.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Loads a 20-row page of GP entries for sectorId. Each BrandGpItem becomes a
     * BrandGpItemViewModel with a click flag, a company id and a name chosen by getName with the
     * full name first, and the page goes to setGpListData.
     */
    public void getBrandGpData(String sectorId, int page) {
        Observable<Response<Pagination<BrandGpItemViewModel>>> data =
                ApiClient.getBrandService().getGpData(sectorId, page, 20)
                        .map(response -> {
                            Response result = new Response();
                            Pagination<BrandGpItem> data1 = response.getData();
                            // Null until a list arrives, matched by the null-list check in onNext.
                            List<BrandGpItemViewModel> tempData = null;
                            if (null != data1) {
                                List<BrandGpItem> items = data1.getResultData();
                                if (null != items) {
                                    tempData = new ArrayList<>();
                                    for (BrandGpItem item : items) {
                                        BrandGpItemViewModel viewModel = new BrandGpItemViewModel();
                                        viewModel.setEnableClick(item.getEnableClick());
                                        viewModel.setCompanyId(item.getCompanyId());
                                        // getName returns the first candidate that is non-empty
                                        // after trimming, but returns it untrimmed, so " X " stays
                                        // " X ". It gives "***" when no candidate qualifies.
                                        String shortName = getName(item.getFullName(), item.getIntFullName(), item.getShortName(), item.getIntShortName());
                                        viewModel.setName(shortName);
                                        tempData.add(viewModel);
                                    }
                                }
                            }

                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<BrandGpItemViewModel>>() {
            @Override
            public void onNext(Pagination<BrandGpItemViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    // Both a null page and a null list end the callback without calling the view.
                    if (null == data.getResultData()) {
                        return;
                    }
                    getView().setGpListData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Same request shape and mapping as getBrandGpData (BrandGpItem items, getName with the full
     * name first), but it calls getBrandInvestorData, fills BrandInvestorItemViewModel and
     * delivers through setBrandInvestorData.
     */
    public void getBrandInvestorData(String sectorId, int page) {
        Observable<Response<Pagination<BrandInvestorItemViewModel>>> data =
                ApiClient.getBrandService().getBrandInvestorData(sectorId, page, 20)
                        .map(response -> {
                            Response result = new Response();
                            Pagination<BrandGpItem> data1 = response.getData();
                            // Null by default, so an absent list is reported as null and caught by
                            // the second check in onNext.
                            List<BrandInvestorItemViewModel> tempData = null;
                            if (null != data1) {
                                List<BrandGpItem> items = data1.getResultData();
                                if (null != items) {
                                    tempData = new ArrayList<>();
                                    for (BrandGpItem item : items) {
                                        BrandInvestorItemViewModel viewModel = new BrandInvestorItemViewModel();
                                        viewModel.setEnableClick(item.getEnableClick());
                                        viewModel.setCompanyId(item.getCompanyId());
                                        // Full name, international full, short, international
                                        // short: the same getName order as the GP list.
                                        String shortName = getName(item.getFullName(), item.getIntFullName(), item.getShortName(), item.getIntShortName());
                                        viewModel.setName(shortName);
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<BrandInvestorItemViewModel>>() {
            @Override
            public void onNext(Pagination<BrandInvestorItemViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    if (null == data.getResultData()) {
                        return;
                    }
                    getView().setBrandInvestorData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing as elsewhere in the brand loaders.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Same mapping as getBrandGpData over BrandGpItem, from the brand service's getBrandOthersData
     * into BrandOthersViewModel, delivered through setBrandOthersData.
     */
    public void getBrandOthersData(String sectorId, int page) {
        Observable<Response<Pagination<BrandOthersViewModel>>> data =
                ApiClient.getBrandService().getBrandOthersData(sectorId, page, 20)
                        .map(response -> {
                            Response result = new Response();
                            Pagination<BrandGpItem> data1 = response.getData();
                            // Null until a list arrives; onNext skips the view when it stays null.
                            List<BrandOthersViewModel> tempData = null;
                            if (null != data1) {
                                List<BrandGpItem> items = data1.getResultData();
                                if (null != items) {
                                    tempData = new ArrayList<>();
                                    for (BrandGpItem item : items) {
                                        BrandOthersViewModel viewModel = new BrandOthersViewModel();
                                        viewModel.setEnableClick(item.getEnableClick());
                                        viewModel.setCompanyId(item.getCompanyId());
                                        // getName falls back to "***" when all four names are
                                        // empty or blank.
                                        String shortName = getName(item.getFullName(), item.getIntFullName(), item.getShortName(), item.getIntShortName());
                                        viewModel.setName(shortName);
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<BrandOthersViewModel>>() {
            @Override
            public void onNext(Pagination<BrandOthersViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    if (null == data.getResultData()) {
                        return;
                    }
                    getView().setBrandOthersData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing; everything else takes the general error path.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Same mapping as getBrandGpData over BrandGpItem, from getBrandSuspectedData into
     * BrandSuspectedViewModel, delivered through setBrandSuspectedData.
     */
    public void getBrandSuspectedData(String sectorId, int page) {
        Observable<Response<Pagination<BrandSuspectedViewModel>>> data =
                ApiClient.getBrandService().getBrandSuspectedData(sectorId, page, 20)
                        .map(response -> {
                            Response result = new Response();
                            Pagination<BrandGpItem> data1 = response.getData();
                            // Null until a list arrives, so an absent list never reaches the view
                            // setter.
                            List<BrandSuspectedViewModel> tempData = null;
                            if (null != data1) {
                                List<BrandGpItem> items = data1.getResultData();
                                if (null != items) {
                                    tempData = new ArrayList<>();
                                    for (BrandGpItem item : items) {
                                        BrandSuspectedViewModel viewModel = new BrandSuspectedViewModel();
                                        viewModel.setEnableClick(item.getEnableClick());
                                        viewModel.setCompanyId(item.getCompanyId());
                                        // Same full-name-first getName order as the other
                                        // BrandGpItem mappers.
                                        String shortName = getName(item.getFullName(), item.getIntFullName(), item.getShortName(), item.getIntShortName());
                                        viewModel.setName(shortName);
                                        tempData.add(viewModel);
                                    }
                                }
                            }
                            convertResponse(response, result, tempData);
                            return result;
                        });
        makeApiCall(data, new OnResponseListener<Pagination<BrandSuspectedViewModel>>() {
            @Override
            public void onNext(Pagination<BrandSuspectedViewModel> data) {
                if (isViewAttached()) {
                    if (null == data) {
                        return;
                    }
                    if (null == data.getResultData()) {
                        return;
                    }
                    getView().setBrandSuspectedData(data.getResultData(), page, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing, otherwise base handling then onLoadDataError.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * Posts a ChainBrandEventSearch to the industry chain service. pageIndex goes into a
     * PageParam, and chainCode plus industryCode go into the search options. Each ChainBrandEvent
     * becomes a BrandEventViewModel whose amount text already includes the currency symbol, and
     * the page goes to setChainBrandEventData.
     */
    public void getChainBrandEventList(String chainCode, String industryCode, int pageIndex){
        ChainBrandEventSearch search=new ChainBrandEventSearch();
        // Only the page index is set, so the page size is whatever PageParam carries by itself,
        // not the 20 set elsewhere.
        PageParam pageParam=new PageParam();
        pageParam.setPageIndex(pageIndex);
        search.setPageParam(pageParam);
        ChainBrandEventSearchOptions chainBrandEventSearchOptions=new ChainBrandEventSearchOptions();
        chainBrandEventSearchOptions.setChainCode(chainCode);
        // industryCode is sent in the brandIdStr option.
        chainBrandEventSearchOptions.setBrandIdStr(industryCode);
        search.setSearchOption(chainBrandEventSearchOptions);
        Observable<Response<Pagination<BrandEventViewModel>>> data=ApiClient.getIndustryChainService().getChainEventList(search).map(response -> {
            // Null until a list arrives. The Response wrapper is created after the loop here, and
            // convertResponse fills it in the same way.
            List<BrandEventViewModel> resultData = null;
            Pagination<ChainBrandEvent> data1 = response.getData();
            if (null != data1) {
                List<ChainBrandEvent> list = data1.getResultData();
                if (null != list) {
                    resultData = new ArrayList<>();
                    BrandEventViewModel itemData;
                    for (ChainBrandEvent item : list) {
                        itemData = new BrandEventViewModel();
                        itemData.setCompanyLogoUrl(item.getLogo());
                        itemData.setCompanyName(Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName()));
                        itemData.setEventId(item.getEventId());
                        itemData.setEventType(item.getEventType());
                        itemData.setEventEnableClick(item.getEventEnableClick());
                        double amountActual = item.getAmountActual();
                        int currencyType = item.getCurrencyType();
                        String currencySymbol = Utils.getCurrencySymbol(DictHelper.getCommonDictName("currencyType", currencyType));
                        // A zero amount drops the symbol, so the joined text is just the
                        // formatAmount output.
                        if (0 == amountActual) {
                            currencySymbol = "";
                        }
                        // Symbol and formatted amount are concatenated into one string: symbol S
                        // and amount text T give "ST". getEventData keeps the two in separate
                        // fields instead.
                        String sb = currencySymbol +
                                Utils.formatAmount(amountActual, currencyType, item.getTradeMagnitude(), false);
                        itemData.setEventAmount(sb);
                        itemData.setEventRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                        resultData.add(itemData);
                    }
                }
            }
            Response<Pagination<BrandEventViewModel>> res = new Response<>();
            // convertResponse gets a null list when the server sent none.
            convertResponse(response, res, resultData);
            return res;
        });
        makeApiCall(data, new OnResponseListener<Pagination<BrandEventViewModel>>() {
            @Override
            public void onNext(Pagination<BrandEventViewModel> data) {
                // Reaches the view only when attached, echoing pageIndex together with the total
                // page count.
                if (isViewAttached())
                    getView().setChainBrandEventData(data.getResultData(), pageIndex, data.getTotalPage());
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing, as in the other brand and chain loaders.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) getView().onLoadDataError(e);
            }
        });

    }

    /**
     * Requests a 20-row page of events for industryCode from the industry chain service and maps
     * EventInfoData to EventInfoViewModel as getEventData does. The differences are that the date
     * comes from transactionDate, the amount from amountActual and the click flag from
     * enableClick. The page goes to setEventData, which getEventData also uses.
     */
    public void getChainEventInfo(String industryCode,int pageIndex){
        Observable<Response<Pagination<EventInfoViewModel>>> observable =
                ApiClient.getIndustryChainService().getEventList(industryCode, pageIndex, 20)
                        .map(response -> {
                            Response<Pagination<EventInfoViewModel>> result = new Response<>();
                            // Empty list from the start, so a missing page produces an empty list
                            // rather than null.
                            List<EventInfoViewModel> resultData = new ArrayList<>();
                            Pagination<EventInfoData> data = response.getData();
                            if (null != data) {
                                List<EventInfoData> list = data.getResultData();
                                if (null != list) {
                                    EventInfoViewModel itemData;
                                    for (EventInfoData item : list) {
                                        itemData = new EventInfoViewModel();
                                        itemData.setEventId(item.getEventId());
                                        itemData.setName(Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName()));
                                        itemData.setLogo(Utils.getRealUrl(item.getLogo()));
                                        itemData.setInvestRound(Utils.getRoundStr(DictHelper.getRoundName(item.getInvestRound())));
                                        itemData.setTime(Utils.formatDateMillis(item.getTransactionDate()));
                                        double amountActual = item.getAmountActual();
                                        int currencyType = item.getCurrencyType();
                                        String currencySymbol = Utils.getCurrencySymbol(DictHelper.getCommonDictName("currencyType", currencyType));
                                        // A zero amountActual clears the currency symbol, as in
                                        // getEventData.
                                        if (0 == amountActual) {
                                            currencySymbol = "";
                                        }
                                        itemData.setCurrencySymbol(currencySymbol);
                                        // The symbol is stored in its own field, and the amount
                                        // text comes from the four-argument formatAmount with
                                        // false.
                                        String tmp = Utils.formatAmount(amountActual, currencyType, item.getTradeMagnitude(), false);
                                        itemData.setAmount(tmp);
                                        itemData.setEventType(item.getEventType());
                                        itemData.setEnableClick(item.getEnableClick());
                                        resultData.add(itemData);
                                    }
                                }
                            }
                            convertResponse(response, result, resultData);
                            return result;
                        });
        makeApiCall(observable, new OnResponseListener<Pagination<EventInfoViewModel>>() {
            @Override
            public void onNext(Pagination<EventInfoViewModel> data) {
                if (isViewAttached()) {
                    // A null Pagination ends the callback; otherwise the page goes to the shared
                    // setEventData.
                    if (data == null) {
                        return;
                    }
                    getView().setEventData(data.getResultData(), pageIndex, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing; other errors reach onLoadDataError when the view is
                // attached.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * 获取公司Ipo数据
     *
     * @param sectorId 板块id
     * @param position 当前页
     * @param ipoType  当前ipo类型
     */
    public void getIpoCompanyList(String sectorId, final int position, int ipoType) {
        // Assigned by the switch below. An ipoType other than the three handled cases returns
        // before any request is made, so the view gets no callback at all.
        Observable<Response<Pagination<IpoCompanyData>>> source;
        // 2: 机构，3: 基金，27: 品牌
        switch (ipoType) {
            case 27:
                // IPO lists use a page size of 10, not the 20 used by the other list loaders in
                // this class.
                source = ApiClient.getEntitiesService().getBrandIpoCompany(sectorId, position, 10);
                break;
            case 2:
                source = ApiClient.getEntitiesService().getOrgIpoCompany(sectorId, position, 10);
                break;
            case 3:
                source = ApiClient.getEntitiesService().getFundIpoCompany(sectorId, position, 10);
                break;
            default:
                return;
        }
        Observable<Response<Pagination<CompanyIpoViewModel>>> observable = source
                .map((Function<Response<Pagination<IpoCompanyData>>, Response<Pagination<CompanyIpoViewModel>>>) responseData -> {
                    Response<Pagination<CompanyIpoViewModel>> response = new Response<>();
                    Pagination<IpoCompanyData> data = responseData.getData();
                    // Empty list from the start, so an absent page still reaches convertResponse
                    // as a non-null list.
                    List<CompanyIpoViewModel> resultData = new ArrayList<>();
                    CompanyIpoViewModel itemData;
                    if (data != null) {
                        List<IpoCompanyData> list = data.getResultData();
                        if (list != null) {
                            for (IpoCompanyData item : list) {
                                itemData = new CompanyIpoViewModel();
                                itemData.setCompanyId(item.getCompanyId()); //企业id
                                String name = Utils.getOrderName(item.getShortName(), item.getIntShortName(), item.getFullName(), item.getIntFullName()); // 企业名称：中-英-中（全）-英（全）
                                itemData.setName(name);
                                itemData.setLogo(Utils.getRealUrl(item.getLogo()));
                                itemData.setTime(item.getIpoDate());
                                itemData.setCompanyOrgType(item.getCompanyOrgType());
                                //根据 公司类型/ipo类型 设置 企业Ipo类型名
                                StringBuffer typeBuffer = new StringBuffer();
                                // Label precedence: a non-empty ipoTypeName wins; otherwise
                                // companyType 1 with an ipoCount of exactly 0 gives "相关主体上市";
                                // otherwise the label is "". A null ipoCount, or companyType 1
                                // with ipoCount 2, therefore yields "".
                                String ipoTypeName = item.getIpoTypeName();
                                if (!TextUtils.isEmpty(ipoTypeName))
                                    typeBuffer.append(ipoTypeName);
                                else if (item.getCompanyType() == 1 && item.getIpoCount() != null && item.getIpoCount() == 0)
                                    typeBuffer.append("相关主体上市");
                                itemData.setCompanyType(typeBuffer.toString());
                                // The raw ipoTypeName is also kept separately, even when the label
                                // above fell back to the fixed text.
                                itemData.setIpoTypeName(item.getIpoTypeName());
                                // Both null and 0 count as missing here and show "- -": 0.0 gives
                                // "- -", while 15.2 goes through getMoneyFormat. getCompanyData
                                // differs by formatting 0 and showing "未披露" for null.
                                String peRatioTtm = (null != item.getPeRatioTtm() && item.getPeRatioTtm() != 0d) ?
                                        Utils.getMoneyFormat(item.getPeRatioTtm()) : "- -";
                                itemData.setPeRatioLry(peRatioTtm);
                                // pb follows the same null-or-zero rule as the value above.
                                String pb = (null != item.getPb() && item.getPb() != 0d) ?
                                        Utils.getMoneyFormat(item.getPb()) : "- -";
                                itemData.setPb(pb);
                                String amount;
                                // Same null-or-zero rule for market value. A present value becomes
                                // the formatted number, then "亿", then the currency type's
                                // dictionary name.
                                if (null != item.getTotalMarketValue() && item.getTotalMarketValue() != 0d) {
                                    amount = Utils.getMoneyFormat(item.getTotalMarketValue()) +
                                            "亿" +
                                            DictHelper.getCommonDictName("currencyType", item.getCurrencyType());
                                } else {
                                    amount = "- -";
                                }
                                itemData.setAmount(amount);
                                //交易所和交易代码
                                String exchPrefix = item.getExchPrefix();
                                String stockCode = item.getStockCode();
                                // The label rule matches getCompanyData: either part present
                                // builds "prefix | code" with "未披露" for the missing side, and
                                // neither present leaves exchange unset.
                                if (!TextUtils.isEmpty(exchPrefix) || !TextUtils.isEmpty(stockCode)) {
                                    StringBuilder exchangeSb = new StringBuilder();
                                    exchangeSb.append(!TextUtils.isEmpty(exchPrefix) ? exchPrefix : "未披露").append(" | ")
                                            .append(!TextUtils.isEmpty(stockCode) ? stockCode : "未披露");
                                    itemData.setExchange(exchangeSb.toString());
                                }
                                itemData.setEnableClick(item.getEnableClick());
                                resultData.add(itemData);
                            }
                        }
                    }

                    // The argument order matches the other mappers: server response, empty typed
                    // result, converted list.
                    convertResponse(responseData, response, resultData);
                    return response;
                });

        makeApiCall(observable, new OnResponseListener<Pagination<CompanyIpoViewModel>>() {
            @Override
            public void onNext(Pagination<CompanyIpoViewModel> data) {
                if (isViewAttached()) {
                    if (data == null) {
                        return;
                    }
                    getView().setIpoCompanyData(data.getResultData(), position, data.getTotalPage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Three-code ErrorVip routing, otherwise the general error path.
                if (null != e && e instanceof ApiException) {
                    String code = ((ApiException) e).getCode();
                    if ("4011".equals(code) || "4012".equals(code) || "4013".equals(code)) {
                        getView().ErrorVip(code);
                        return;
                    }
                }
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e);
                }
            }
        });
    }

    /**
     * @return true:数字字符串
     */
    public static boolean isInteger(String pNumber) {
        // Compiles the pattern on every call. It accepts an optional leading + or - followed by
        // one or more digits and nothing else: "42", "+42" and "-7" match, while "", "4.2", " 42"
        // and "-" do not. Length is not limited, so a match does not mean the value fits in a
        // long. Callers in this class check TextUtils.isEmpty first, so null does not reach the
        // matcher from here.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(pNumber).matches();
    }

    /**
     * Returns the first argument that is non-null, non-empty and not only whitespace, unchanged
     * and not trimmed. If none qualify, or no arguments are given, it returns "***". For example
     * getName(null, "  ", "Abc ") returns "Abc ".
     */
    public static String getName(String... str) {
        for (String s : str) {
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())) {
                return s;
            }
        }
        return "***";
    }
}
