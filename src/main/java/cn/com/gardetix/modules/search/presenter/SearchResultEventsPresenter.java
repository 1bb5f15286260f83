/*
 * Turns one page of event search results into list rows for a ListMvpView. getData asks the search
 * service for 20 events per page, converts each SearchEventData into a SearchEventsViewModel
 * inside an Rx map, and passes the page or the error to the view only while the view is attached.
 * Highlighting is done locally: highlightKeyword wraps every case-insensitive hit of the keyword,
 * or of each space-separated word in it, in a red <font> tag. getSearchName then prefers the name
 * variant that contains such a tag. Industry, round and currency names come from DictHelper, and
 * logo, money and date text from Utils.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.search.SearchEventsViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchEventData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 搜索结果事件 页面逻辑处理层
 */
public class SearchResultEventsPresenter extends RxPresenter<ListMvpView<SearchEventsViewModel>> {

    /**
     * The keyword is both sent to the service and used for local highlighting. page is passed back
     * to the view unchanged with the rows or the error.
     */
    public void getData(final int page,final String keyword) {
        Observable<Response<Pagination<SearchEventsViewModel>>> observable = ApiClient.getSearchService().getSearchEvent(keyword,page,20)
                .map(new Function<Response<Pagination<SearchEventData>>, Response<Pagination<SearchEventsViewModel>>>() {
                    @Override
                    public Response<Pagination<SearchEventsViewModel>> apply(Response<Pagination<SearchEventData>> paginationResponse) throws Exception {
                        Response<Pagination<SearchEventsViewModel>> returnValue = new Response<>();
                        Pagination<SearchEventData> pagination = paginationResponse.getData();
                        List<SearchEventsViewModel> result = new ArrayList<>();
                        // A null page or a null result list gives an empty row list. Otherwise
                        // each source event becomes one view model, in order.
                        if (pagination != null) {
                            List<SearchEventData> resultDataList = pagination.getResultData();
                            if (resultDataList != null) {
                                SearchEventData searchEventData = null;
                                for (int i = 0, size = resultDataList.size(); i < size; i++) {
                                    searchEventData = resultDataList.get(i);
                                    SearchEventsViewModel vm = new SearchEventsViewModel();
                                    String companyId = searchEventData.getCompanyId();
                                    vm.setCompanyId(companyId);
                                    int eventType = searchEventData.getEventType();
                                    vm.setEventType(eventType);
                                    String eventId = searchEventData.getEventId();
                                    vm.setEventId(eventId);
                                    String logo = Utils.getRealUrl(searchEventData
                                            .getLogo());
                                    vm.setLogo(logo);
                                    //事件名称处理
                                    String name = getSearchName(
                                            highlightKeyword(searchEventData.getShortName(),keyword),
                                            highlightKeyword(searchEventData.getIntShortName(),keyword),
                                            highlightKeyword(searchEventData.getFullName(),keyword),
                                            highlightKeyword(searchEventData.getIntFullName(),keyword));
                                    // All four name variants are highlighted before the choice is
                                    // made. The shown name is the first variant, in the order
                                    // short, int short, full, int full, that contains the keyword.
                                    // Failing that it is the first non-empty variant, or "".
                                    vm.setName(name);
                                    String industryCodeCv1 = searchEventData.getIndustryCv1();    //企业行业
                                    String industryCodeCv2 = searchEventData.getIndustryCv2();    //企业行业
                                    DictIndustry industry = null;
                                    // The second-level industry code is used when present, and the
                                    // first-level code only when it is empty. A null lookup shows
                                    // as "". The industry name is highlighted too, so a keyword
                                    // that matches the industry is marked.
                                    if (!TextUtils.isEmpty(industryCodeCv2)) {
                                        industry = DictHelper.getIndustry(industryCodeCv2);
                                    } else {
                                        industry = DictHelper.getIndustry(industryCodeCv1);
                                    }
                                    String industryName = industry == null ? "" : industry.getName();
                                    industryName = highlightKeyword(industryName,keyword);
                                    vm.setIndustry(industryName);
                                    int investRound = searchEventData.getInvestRound();  //轮次
                                    String roundName = DictHelper.getRoundName(investRound);
                                    vm.setRound(Utils.getRoundStr(roundName));
                                    //融资已披露处理
                                    double amountActual = searchEventData.getAmountActual();            //融资金额
                                    int currencyType = searchEventData.getCurrencyType();               //融资货币
                                    int tradeMagnitude = searchEventData.getTradeMagnitude();            //融资单位
                                    String currencyName = DictHelper.getCommonDictName("currencyType", currencyType);
                                    currencyName = Utils.getCurrencySymbol(currencyName);
                                    //如果融资金额为未披露，则货币为"未披露"而不是"￥未披露"
                                    StringBuilder builder = new StringBuilder();
                                    // Only an amount of exactly 0 drops the currency symbol. The
                                    // amount text itself is always produced by formatAmount from
                                    // the raw amount, currency type and magnitude.
                                    builder.append(amountActual == 0 ? "" : currencyName)
                                            .append(Utils.formatAmount(amountActual, currencyType, tradeMagnitude, false));
                                    vm.setMoney(builder.toString());
                                    long time = searchEventData.getTransactionDate(); //事件时间
                                    String date = Utils.formatDateMillis(time);
                                    vm.setTime(date);
                                    vm.setEnableClick(searchEventData.getEnableClick());

                                    List<SearchEventData.InvestsBean> invests = searchEventData.getInvests();//投资方
                                    List<String> invest = new ArrayList<>();
                                    // When invests is null, setInvestor is never called. An empty
                                    // list gives an empty join and so "".
                                    if (invests != null) {
                                        String tempName = "";
                                        for (SearchEventData.InvestsBean bean : invests) {
                                            tempName = getSearchName(
                                                    highlightKeyword(bean.getInvestShortName(),keyword),
                                                    highlightKeyword(bean.getInvestIntShortName(),keyword),
                                                    highlightKeyword(bean.getInvestFullName(),keyword),
                                                    highlightKeyword(bean.getInvestIntFullName(),keyword));
                                            // Names with a highlight go to the front, so investors
                                            // matching the keyword are listed first. Because each
                                            // is inserted at index 0, highlighted names end up in
                                            // reverse source order, while plain names keep theirs.
                                            // Example: [A, B*, C*] with * highlighted gives [C*,
                                            // B*, A].
                                            if (tempName.contains("</font>")) {
                                                invest.add(0, tempName);
                                            } else {
                                                invest.add(tempName);
                                            }
                                        }
                                        // The label is added only when the joined text is
                                        // non-empty, so a row without investors shows nothing
                                        // rather than a bare label.
                                        String investName = TextUtils.join("、", invest);
                                        if (TextUtils.isEmpty(investName))
                                            investName = "";
                                        else
                                            investName = "投资方：" + investName;
                                        vm.setInvestor(investName);
                                    }
                                        List<SearchEventData.ExitsBean> exits = searchEventData.getExits();//退出方

                                        List<String> outInvest = new ArrayList<>();
                                        String tempExits = "";
                                        // Exits follow the same rules as investors: no call to
                                        // setOutInvestor when the list is null, highlighted names
                                        // first, and a label only for non-empty text.
                                        if (exits != null) {
                                            for (SearchEventData.ExitsBean bean : exits) {
                                                tempExits = getSearchName(
                                                        highlightKeyword(bean.getExitShortName(),keyword),
                                                        highlightKeyword(bean.getExitIntShortName(),keyword),
                                                        highlightKeyword(bean.getExitFullName(),keyword),
                                                        highlightKeyword(bean.getExitIntFullName(),keyword));
                                                if (tempExits.contains("</font>")) {
                                                    outInvest.add(0, tempExits);
                                                } else {
                                                    outInvest.add(tempExits);
                                                }
                                            }
                                            String outInvestName = TextUtils.join("、", outInvest);

                                            if (TextUtils.isEmpty(outInvestName))
                                                outInvestName = "";
                                            else
                                                outInvestName = "退出方：" + outInvestName;
                                            vm.setOutInvestor(outInvestName);
                                        }
                                    vm.setEnableClick(searchEventData.getEnableClick());
                                    result.add(vm);
                                }
                            }
                        }
                        convertResponse(paginationResponse, returnValue, result);
                        return returnValue;
                    }
                });

        // Results and errors are dropped once the view has detached, and a null page is ignored
        // without telling the view. onError runs super.onError first either way.
        makeApiCall(observable, new OnResponseListener<Pagination<SearchEventsViewModel>>() {
            @Override
            public void onNext(Pagination<SearchEventsViewModel> pagination) {
                if (!isViewAttached()) {
                    return;
                }
                if (pagination == null) return;
                getView().setData(pagination.getResultData(), page, pagination.getTotalCount());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(throwable, page);
            }
        });

    }

    /**
     * 查找匹配关键词
     */
    public String getSearchName(String... names){
        // Returns the first non-empty argument containing "</font>", the marker added by
        // highlightKeyword. Failing that it returns the first non-empty argument, else "".
        // Example: ("Acme", "<font   color=#F34B60>Ac</font>me") gives the second argument, and
        // ("", "") gives "".
        String matchName = null;
        for (String s:names){
            if (!TextUtils.isEmpty(s) && s.contains("</font>")){
                return s;
            }else if (matchName == null){
                if (!TextUtils.isEmpty(s)){
                    matchName = s;
                }
            }
        }
        if (matchName == null) matchName = "";
        return matchName;
    }

    private String highlightKeyword(String text, String keyword) {
        // Null or empty text becomes "", so callers always get a non-null string. An empty keyword
        // returns the text unchanged.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        // Splitting happens only when the trimmed keyword contains a space character; a keyword
        // with tabs but no space stays one literal. Each word, split on runs of whitespace, is
        // quoted so that symbols such as '.' or '+' match literally, and the words are joined into
        // an alternation. Example: "al be" turns "Alpha Beta" into "<font
        // color=#F34B60>Al</font>pha <font   color=#F34B60>Be</font>ta".
        String trimmed = keyword.trim();
        if (trimmed.contains(" ")) {
            String[] keys = trimmed.split("\\s+");
            // match each word literally
            for (int i = 0; i < keys.length; i++) {
                keys[i] = Pattern.quote(keys[i]);
            }
            return getString(text, TextUtils.join("|", keys));
        } else {
            // A keyword of only spaces trims to "". Its quoted pattern matches the empty string at
            // every position, and getString skips empty matches, so the text comes back unchanged.
            return getString(text, Pattern.quote(trimmed));
        }
    }

    private String getString(String text, String keyword) {
        // keyword is already a regex here, not raw text. Matching ignores case, and the original
        // casing of the matched text is kept inside the tag.
        Pattern p = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);
        String match;
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            match = m.group();
            // Empty matches are skipped so that no empty tag pairs are inserted. quoteReplacement
            // stops a '$' or '\' in the matched text from being read as a group reference.
            if (!TextUtils.isEmpty(match))
                m.appendReplacement(result, Matcher.quoteReplacement("<font   color=#F34B60>" + match + "</font>"));
        }
        // appendTail copies everything after the last replacement, or the whole text when nothing
        // matched.
        m.appendTail(result);
        return result.toString();
    }
}
