/*
 * Loads the user's saved searches one page at a time and turns each into a view model that a list
 * view can show and reopen. getData asks the personal service for a page, and the stream's map
 * step runs toViewModel on every record. toViewModel turns each saved filter into a display line:
 * stored codes become readable names through DictHelper, picked by the filter's label.
 * buildSearchOptions then rebuilds a typed SearchOptions object from the raw search data so the
 * search can be run again. The presenter holds no state of its own, and each result or error goes
 * to the attached view with the page number that was asked for.
 */
package cn.com.gardetix.modules.personal.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictArea;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.dictionary.DictRound;
import cn.com.gardetix.data.model.dictionary.DictTag;
import cn.com.gardetix.data.model.entities.ContextType;
import cn.com.gardetix.data.model.personal.SavedSearch;
import cn.com.gardetix.data.model.personal.SavedSearchViewModel;
import cn.com.gardetix.data.model.searchoptions.AgencySearchOptions;
import cn.com.gardetix.data.model.searchoptions.CompanySearchOptions;
import cn.com.gardetix.data.model.searchoptions.ExitsSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FinancingSearchOptions;
import cn.com.gardetix.data.model.searchoptions.FundSearchOptions;
import cn.com.gardetix.data.model.searchoptions.InvestorSearchOptions;
import cn.com.gardetix.data.model.searchoptions.LPSearchOptions;
import cn.com.gardetix.data.model.searchoptions.MASearchOptions;
import cn.com.gardetix.data.model.searchoptions.NewIssueSearchOptions;
import cn.com.gardetix.data.model.searchoptions.PeopleSearchOptions;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.data.model.searchoptions.SearchOptions;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SavedSearchPresenter extends RxPresenter<ListMvpView<SavedSearchViewModel>> {

    /**
     * Filter labels as the server sends them in SavedSearch.SearchNameData. toViewModel switches
     * on these exact strings, so a label that differs by even one character falls through the
     * switch and its values are shown as raw codes.
     */
    private static final String OPTION_INDUSTRY_CATEGORY = "行业分类";
    private static final String OPTION_INVEST_INDUSTRY = "投资行业";
    private static final String OPTION_INDUSTRY = "行业";
    private static final String OPTION_INVEST_TAG = "投资标签";
    private static final String OPTION_TAG = "标签";
    private static final String OPTION_LOCATION_AREA = "所在地区";
    private static final String OPTION_AREA = "地区";
    private static final String OPTION_INVEST_ROUND = "投资轮次";
    private static final String OPTION_CURRENT_ROUND = "当前轮次";
    private static final String OPTION_JOIN_ROUND = "参与轮次";
    private static final String OPTION_TRANSACTION_ROUND = "交易轮次";
    private static final String OPTION_ORG_TYPE = "机构类型";
    private static final String OPTION_EXIT_ORG_TYPE = "退出方类型";
    private static final String OPTION_INVESTOR_TYPE = "投资方类型";
    private static final String OPTION_AGENCY_TYPE = "中介类型";
    private static final String OPTION_FUND_TYPE = "基金类型";
    private static final String OPTION_LP_TYPE = "LP类型";
    private static final String OPTION_TOP_STATUS = "是否上市";
    private static final String OPTION_CAPITAL_FROM_TYPE = "资本来源";
    private static final String OPTION_ON_MARKET_TYPE = "上市类型";
    private static final String OPTION_ISSUED_STATUS = "发行状态";
    private static final String OPTION_EXCHANGE = "交易所";
    private static final String OPTION_TRANSACTION_STATUS = "交易状态";
    private static final String OPTION_TRANSACTION_TYPE = "交易类型";
    private static final String OPTION_CROSS_BORDER_TRANSACTION = "是否跨境交易";
    private static final String OPTION_MERGERS_TYPE = "并购方式";
    private static final String OPTION_FUND_ASSOCIATION_RECORD = "基金业协会备案";

    /**
     * The page number is captured by both callbacks, so the view always learns which page
     * succeeded or failed, even if several requests overlap.
     */
    public void getData(final int page) {
        // Requests a fixed page size of 20. The map step below converts the result on the stream,
        // before the listener sees it, so the listener only ever gets view models.
        makeApiCall(ApiClient.getPersonalService().getSavedSearches(page, 20)
                .map(response -> {
                    // A new response is built because its generic type differs from the server's.
                    // The server sends Pagination of SavedSearch, and the view needs Pagination of
                    // SavedSearchViewModel.
                    Response<Pagination<SavedSearchViewModel>> resp = new Response<>();
                    Pagination<SavedSearch> pagination = response.getData();

                    List<SavedSearchViewModel> list = new ArrayList<>();
                    // A missing pagination or a null result list leaves the list empty instead of
                    // failing. The empty list is still passed on, together with the original
                    // response.
                    if (pagination != null) {
                        List<SavedSearch> list1 = pagination.getResultData();
                        if (list1 != null) {
                            for (SavedSearch savedSearch : list1) {
                                // The conversion keeps the server's order, so position i of the
                                // view model list matches record i of the page.
                                SavedSearchViewModel viewModel = toViewModel(savedSearch);
                                list.add(viewModel);
                            }
                        }
                    }

                    // convertResponse receives both the server response and the converted list,
                    // and fills resp with them. The converted list takes the place of the raw
                    // records in what reaches onNext.
                    convertResponse(response, resp, list);
                    return resp;
                }), new OnResponseListener<Pagination<SavedSearchViewModel>>() {
            @Override
            public void onNext(Pagination<SavedSearchViewModel> pagination) {
                // A view detached during the request is skipped, so a late reply never touches a
                // destroyed screen.
                if (!isViewAttached()) {
                    return;
                }

                // A null pagination is dropped without calling the view. The view then keeps
                // whatever it showed before.
                if (pagination != null) {
                    getView().setData(pagination.getResultData(), page, pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first. Only after that is the view told, and only if it
                // is still attached.
                super.onError(e);

                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }

    /**
     * Builds three parts of a view model: header fields, a label-to-text map of the chosen filters
     * for display, and a typed options object for re-running the search. Each value is changed
     * only when its label is known, and codes that the dictionaries cannot resolve stay as they
     * are.
     */
    private SavedSearchViewModel toViewModel(SavedSearch savedSearch) {
        SavedSearchViewModel viewModel = new SavedSearchViewModel();
        // The position text comes from the same quickType that later selects the options class in
        // buildSearchOptions.
        viewModel.setPosition(ContextType.getContextName(savedSearch.getQuickType()));
        viewModel.setTitle(savedSearch.getSearchTitle());
        viewModel.setTime(Utils.formatTime(savedSearch.getCreateTime()));

        // LinkedHashMap keeps the labels in the order the server sent them, which is the order
        // they are shown. If a label repeats, the later text replaces the earlier one but keeps
        // the first slot.
        Map<String, String> map = new LinkedHashMap<>();
        List<SavedSearch.SearchNameData> list1 = savedSearch.getSearchNameData();
        if (list1 != null) {
            for (SavedSearch.SearchNameData searchNameData : list1) {
                String key = searchNameData.getLabel();
                List<String> value = searchNameData.getValue();

                List<String> list = new ArrayList<>();
                // A label with a null value list still gets an entry. Joining an empty list gives
                // an empty string, so the label is shown with no text.
                if (value != null) {
                    for (String s : value) {
                        // The switch uses String.equals on the label. Labels not listed here skip
                        // every case, and their values are added unchanged.
                        switch (key) {
                            case OPTION_TOP_STATUS:
                                // Status codes "1" and "2" are mapped to fixed texts. Any other
                                // value, such as "3" or an empty string, is shown as it is.
                                if ("1".equals(s)) {
                                    s = "已上市";
                                } else if ("2".equals(s)) {
                                    s = "未上市";
                                }

                                break;
                            case OPTION_MERGERS_TYPE:
                                // Each checkEmpty call follows the same pattern: look the code up
                                // in a named common dictionary, and fall back to the raw code when
                                // nothing is found.
                                s = checkEmpty(DictHelper.getCommonDictName("tradeMode", s), s);
                                break;
                            case OPTION_ORG_TYPE:
                            case OPTION_EXIT_ORG_TYPE:
                                // Only the part after the last dash is used as the code. For
                                // example "a-b-7" becomes "7", and "7" is then looked up in
                                // orgType. A value with no dash is looked up as it is.
                                if (s.contains("-")) {
                                    s = s.substring(s.lastIndexOf("-") + 1, s.length());
                                }

                                s = checkEmpty(DictHelper.getCommonDictName("orgType", s), s);
                                break;
                            case OPTION_INVESTOR_TYPE:
                                // The value carries its dictionary as a prefix, e.g. "orgType-<code>"
                                if (s.contains("orgType-")) {
                                    s = DictHelper.getCommonDictName("orgType",
                                            s.substring(s.lastIndexOf("-") + 1, s.length()));
                                } else if (s.contains("companyIdentity-")) {
                                    s = DictHelper.getCommonDictName("companyIdentity",
                                            s.substring(s.lastIndexOf("-") + 1, s.length()));
                                }
                                break;
                            case OPTION_AGENCY_TYPE:
                                s = checkEmpty(DictHelper.getCommonDictName("companyIdentityView", s), s);
                                break;
                            case OPTION_INDUSTRY_CATEGORY:
                            case OPTION_INVEST_INDUSTRY:
                            case OPTION_INDUSTRY:
                                // The single code is wrapped in a list to fit the batch lookup
                                // API. Only the first match's full name is used, and the raw code
                                // stays when there is no match.
                                List<DictIndustry> list2 = DictHelper.getIndustriesByFullValue(Arrays.asList(s));
                                if (list2 != null && !list2.isEmpty()) {
                                    s = list2.get(0).getFullName();
                                }
                                break;
                            case OPTION_FUND_TYPE:
                                s = checkEmpty(DictHelper.getCommonDictName("fundType", s), s);
                                break;
                            case OPTION_INVEST_ROUND:
                            case OPTION_CURRENT_ROUND:
                            case OPTION_JOIN_ROUND:
                            case OPTION_TRANSACTION_ROUND:
                                // Round, tag and area cases follow the same pattern: a one-element
                                // batch lookup, take the first hit's name, and keep the code when
                                // the result is null or empty.
                                List<DictRound> list3 = DictHelper.getRounds(Arrays.asList(s));
                                if (list3 != null && !list3.isEmpty()) {
                                    s = list3.get(0).getRoundName();
                                }
                                break;
                            case OPTION_TRANSACTION_TYPE:
                                s = checkEmpty(DictHelper.getCommonDictName("tradeType", s), s);
                                break;
                            case OPTION_INVEST_TAG:
                            case OPTION_TAG:
                                List<DictTag> list4 = DictHelper.getTags(Arrays.asList(s));
                                if (list4 != null && !list4.isEmpty()) {
                                    s = list4.get(0).getN();
                                }
                                break;
                            case OPTION_LOCATION_AREA:
                            case OPTION_AREA:
                                List<DictArea> list5 = DictHelper.getAreas(Arrays.asList(s));
                                if (list5 != null && !list5.isEmpty()) {
                                    s = list5.get(0).getFullName();
                                }
                                break;
                            case OPTION_ON_MARKET_TYPE:
                                s = checkEmpty(DictHelper.getCommonDictName("ipoType", s), s);
                                break;
                            case OPTION_ISSUED_STATUS:
                                s = checkEmpty(DictHelper.getCommonDictName("ipoStatus", s), s);
                                break;
                            case OPTION_LP_TYPE:
                                s = checkEmpty(DictHelper.getCommonDictName("lpType", s), s);
                                break;
                            case OPTION_TRANSACTION_STATUS:
                                s = checkEmpty(DictHelper.getCommonDictName("tradeStatus", s), s);
                                break;
                            case OPTION_EXCHANGE:
                                s = checkEmpty(DictHelper.getCommonDictName("exchangeType", s), s);
                                break;
                            case OPTION_CROSS_BORDER_TRANSACTION:
                                // Same "1"/"2" mapping as the listing status above, here to yes
                                // and no texts. Other values pass through.
                                if ("1".equals(s)) {
                                    s = "是";
                                } else if ("2".equals(s)) {
                                    s = "否";
                                }
                                break;
                            case OPTION_FUND_ASSOCIATION_RECORD:
                                if ("1".equals(s)) {
                                    s = "是";
                                } else if ("2".equals(s)) {
                                    s = "否";
                                }
                                break;
                            case OPTION_CAPITAL_FROM_TYPE:
                                s = checkEmpty(DictHelper.getCommonDictName("capitalFromType", s), s);
                                break;
                        }

                        // Every value is added after its case, translated or not, so the joined
                        // text keeps one entry per stored value in its original order.
                        list.add(s);
                    }
                }

                // Values are joined with the Chinese enumeration comma. For example the names A
                // and B become "A、B".
                String value1 = TextUtils.join("、", list);
                map.put(key, value1);
            }
        }
        viewModel.setOptionNames(map);

        // The raw search data is passed on untouched. The options are rebuilt from codes, not from
        // the display texts made above.
        viewModel.setOptions(buildSearchOptions(savedSearch.getQuickType(), savedSearch.getSearchData()));
        return viewModel;
    }

    /**
     * Returns the dictionary name unless it is null or empty, and then returns the original code.
     * For example, a lookup of "9" that gives "" yields "9".
     */
    private String checkEmpty(String dictName, String s) {
        if (TextUtils.isEmpty(dictName)) {
            return s;
        }

        return dictName;
    }

    /**
     * Chooses the options class by quickType and copies only the fields that class accepts. Types
     * not listed return null. searchData is read only inside a matching branch, so it may be null
     * when quickType matches no branch.
     */
    private SearchOptions buildSearchOptions(int quickType, SavedSearch.SearchData searchData) {
        SearchOptions options = null;
        //公司
        if (quickType == 1) {
            CompanySearchOptions companySearchOptions = new CompanySearchOptions();
            companySearchOptions.setTag(searchData.getTag());
            companySearchOptions.setArea(searchData.getArea());
            companySearchOptions.setIndustries(searchData.getIndustries());
            companySearchOptions.setInvestRounds(searchData.getInvestRounds());
            companySearchOptions.setTimes(searchData.getTimes());
            companySearchOptions.setKeyWords(searchData.getKeyWords());
            companySearchOptions.setCompanyStatus(searchData.getCompanyStatus());
            companySearchOptions.setIpoStatus(searchData.getIpoStatus());
            options = companySearchOptions;
            //投资方
        } else if (quickType == 2) {
            InvestorSearchOptions investorSearchOptions = new InvestorSearchOptions();
            investorSearchOptions.setOrgTypes(searchData.getOrgTypes());
            investorSearchOptions.setArea(searchData.getArea());
            investorSearchOptions.setIndustries(searchData.getIndustries());
            investorSearchOptions.setTag(searchData.getTag());
            investorSearchOptions.setTimes(searchData.getTimes());
            investorSearchOptions.setKeyWords(searchData.getKeyWords());
            investorSearchOptions.setManagementMoneys(searchData.getManagementMoneys());
            investorSearchOptions.setSources(searchData.getSources());
            investorSearchOptions.setFundAssociations(searchData.getFundAssociations());
            options = investorSearchOptions;
            //基金
        } else if (quickType == 3) {
            FundSearchOptions fundSearchOptions = new FundSearchOptions();
            fundSearchOptions.setFundTypes(searchData.getFundTypes());
            fundSearchOptions.setArea(searchData.getArea());
            fundSearchOptions.setIndustries(searchData.getIndustries());
            fundSearchOptions.setTag(searchData.getTag());
            fundSearchOptions.setTimes(searchData.getTimes());
            fundSearchOptions.setKeyWords(searchData.getKeyWords());
            fundSearchOptions.setSources(searchData.getSources());
            options = fundSearchOptions;
            //LP
        } else if (quickType == 4) {
            // The LP options take no area, industry or tag, so those stored fields are left out
            // even if they are present.
            LPSearchOptions lpSearchOptions = new LPSearchOptions();
            lpSearchOptions.setLpTypes(searchData.getLpTypes());
            lpSearchOptions.setSources(searchData.getSources());
            lpSearchOptions.setKeyWords(searchData.getKeyWords());
            lpSearchOptions.setTimes(searchData.getTimes());
            options = lpSearchOptions;
            //中介
        } else if (quickType == 70) {
            AgencySearchOptions agencySearchOptions = new AgencySearchOptions();
            agencySearchOptions.setAgencyTypes(searchData.getAgencyTypes());
            agencySearchOptions.setArea(searchData.getArea());
            agencySearchOptions.setInvestRounds(searchData.getInvestRounds());
            agencySearchOptions.setKeyWords(searchData.getKeyWords());
            agencySearchOptions.setTimes(searchData.getTimes());
            options = agencySearchOptions;
            //融资事件
        } else if (quickType == 17) {
            // The financing, merger, exit and listing-event branches share the site,
            // ipo-search-type and money fields. Each then adds its own extras, such as trade
            // statuses, exit status or exchange ids.
            FinancingSearchOptions financingSearchOptions = new FinancingSearchOptions();
            financingSearchOptions.setTag(searchData.getTag());
            financingSearchOptions.setArea(searchData.getArea());
            financingSearchOptions.setIndustries(searchData.getIndustries());
            financingSearchOptions.setInvestRounds(searchData.getInvestRounds());
            financingSearchOptions.setTimes(searchData.getTimes());
            financingSearchOptions.setMoneys(searchData.getMoneys());
            financingSearchOptions.setKeyWords(searchData.getKeyWords());
            financingSearchOptions.setInvestSitesStr(searchData.getInvestSitesStr());
            financingSearchOptions.setExitSitesStr(searchData.getExitSitesStr());
            financingSearchOptions.setInvestTypes(searchData.getInvestTypes());
            financingSearchOptions.setBorderStatus(searchData.getBorderStatus());
            financingSearchOptions.setInvestIpoSearchType(searchData.getInvestIpoSearchType());
            financingSearchOptions.setExitIpoSearchType(searchData.getExitIpoSearchType());
            options = financingSearchOptions;
            //并购事件
        } else if (quickType == 18) {
            MASearchOptions maSearchOptions = new MASearchOptions();
            maSearchOptions.setTag(searchData.getTag());
            maSearchOptions.setArea(searchData.getArea());
            maSearchOptions.setIndustries(searchData.getIndustries());
            maSearchOptions.setTimes(searchData.getTimes());
            maSearchOptions.setMoneys(searchData.getMoneys());
            maSearchOptions.setKeyWords(searchData.getKeyWords());
            maSearchOptions.setInvestSitesStr(searchData.getInvestSitesStr());
            maSearchOptions.setExitSitesStr(searchData.getExitSitesStr());
            maSearchOptions.setInvestTypes(searchData.getInvestTypes());
            maSearchOptions.setBorderStatus(searchData.getBorderStatus());
            maSearchOptions.setInvestIpoSearchType(searchData.getInvestIpoSearchType());
            maSearchOptions.setExitIpoSearchType(searchData.getExitIpoSearchType());
            maSearchOptions.setTradeStatuss(searchData.getTradeStatuss());
            maSearchOptions.setInvestRounds(searchData.getInvestRounds());
            options = maSearchOptions;
            //退出事件
        } else if (quickType == 55) {
            ExitsSearchOptions exitsSearchOptions = new ExitsSearchOptions();
            exitsSearchOptions.setTag(searchData.getTag());
            exitsSearchOptions.setArea(searchData.getArea());
            exitsSearchOptions.setIndustries(searchData.getIndustries());
            exitsSearchOptions.setTimes(searchData.getTimes());
            exitsSearchOptions.setMoneys(searchData.getMoneys());
            exitsSearchOptions.setExitStatus(searchData.getExitStatus());
            exitsSearchOptions.setKeyWords(searchData.getKeyWords());
            exitsSearchOptions.setInvestSitesStr(searchData.getInvestSitesStr());
            exitsSearchOptions.setExitSitesStr(searchData.getExitSitesStr());
            exitsSearchOptions.setInvestTypes(searchData.getInvestTypes());
            exitsSearchOptions.setInvestIpoSearchType(searchData.getInvestIpoSearchType());
            exitsSearchOptions.setExitIpoSearchType(searchData.getExitIpoSearchType());
            exitsSearchOptions.setTradeStatuss(searchData.getTradeStatuss());
            exitsSearchOptions.setInvestRounds(searchData.getInvestRounds());
            options = exitsSearchOptions;
            //IPO事件
        } else if (quickType == 16) {
            NewIssueSearchOptions newIssueSearchOptions = new NewIssueSearchOptions();
            newIssueSearchOptions.setTag(searchData.getTag());
            newIssueSearchOptions.setArea(searchData.getArea());
            newIssueSearchOptions.setIndustries(searchData.getIndustries());
            newIssueSearchOptions.setTimes(searchData.getTimes());
            newIssueSearchOptions.setMoneys(searchData.getMoneys());
            newIssueSearchOptions.setIpoTypes(searchData.getIpoTypes());
            newIssueSearchOptions.setKeyWords(searchData.getKeyWords());
            newIssueSearchOptions.setInvestSitesStr(searchData.getInvestSitesStr());
            newIssueSearchOptions.setExitSitesStr(searchData.getExitSitesStr());
            newIssueSearchOptions.setInvestIpoSearchType(searchData.getInvestIpoSearchType());
            newIssueSearchOptions.setExitIpoSearchType(searchData.getExitIpoSearchType());
            newIssueSearchOptions.setTradeStatuss(searchData.getTradeStatuss());
            newIssueSearchOptions.setExchangeIds(searchData.getExchangeIds());
            options = newIssueSearchOptions;
            //人物
        } else if (quickType == 15) {
            // Only the keywords carry over for people searches. Every other stored filter is
            // dropped.
            PeopleSearchOptions peopleSearchOptions = new PeopleSearchOptions();
            peopleSearchOptions.setKeyWords(searchData.getKeyWords());
            options = peopleSearchOptions;
            //研报
        } else if (quickType == 90) {
            ReportSearchOptions reportSearchOptions = new ReportSearchOptions();
            reportSearchOptions.setIndustries(searchData.getIndustries());
            reportSearchOptions.setReportTypes(searchData.getReportTypes());
            reportSearchOptions.setPublishOrgs(searchData.getPublishOrgs());
            reportSearchOptions.setTimes(searchData.getTimes());
            reportSearchOptions.setKeyWords(searchData.getKeyWords());
            options = reportSearchOptions;
        }

        // Callers get null for an unknown quickType and must handle it, because setOptions
        // receives it as it is.
        return options;
    }
}
