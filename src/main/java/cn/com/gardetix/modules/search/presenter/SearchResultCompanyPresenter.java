/*
 * Turns one page of company search results into list rows for a ListMvpView. getData asks the
 * search service for 20 companies per page, maps each SearchCompanyData to a
 * SearchCompanyViewModel inside an Rx map, and passes the page or the error to the view only while
 * the view is attached. The server marks matched text with <em> tags, and each pair is rewritten
 * to a red <font color=#F34B60> tag before display. For the one-line match summary, setAllData
 * looks for an entry equal to the whole tagged keyword. setData runs its search only when that
 * finds nothing, and getSearchName picks which name variant to show.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.search.SearchCompanyViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchCompanyData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 搜索 企业 页面逻辑处理层
 */
public class SearchResultCompanyPresenter extends RxPresenter<ListMvpView<SearchCompanyViewModel>> {

    /**
     * The page size is fixed at 20. page goes to the service as given and is passed back to the
     * view unchanged, with either the rows or the error.
     */
    public void getData(final int page, final String keyword) {
        // A null page or a null result list gives an empty row list rather than an exception.
        // Otherwise each source row becomes exactly one view model, in the same order.
        Observable<Response<Pagination<SearchCompanyViewModel>>> observable = ApiClient.getSearchService().getSearchCompany(keyword, page, 20)
                .map(new Function<Response<Pagination<SearchCompanyData>>, Response<Pagination<SearchCompanyViewModel>>>() {
                    @Override
                    public Response<Pagination<SearchCompanyViewModel>> apply(Response<Pagination<SearchCompanyData>> paginationResponse) throws Exception {
                        // returnValue is created empty here and is only handed to convertResponse
                        // below before being returned as the stream item.
                        Response<Pagination<SearchCompanyViewModel>> returnValue = new Response<>();
                        Pagination<SearchCompanyData> pagination = paginationResponse.getData();
                        List<SearchCompanyViewModel> paginationArrayList = new ArrayList<>();
                        if (pagination != null) {
                            List<SearchCompanyData> paginationData = pagination.getResultData();
                            if (paginationData != null) {
                                // matchName is reused for the title and then for the full name, so
                                // it is reassigned before each use.
                                String matchName = "";
                                for (SearchCompanyData data : paginationData) {
                                    SearchCompanyViewModel companyViewModel = new SearchCompanyViewModel();
                                    companyViewModel.setCompanyId(data.getCompanyId());
                                    companyViewModel.setLogo(Utils.getRealUrl(data.getLogo()));
                                    // Short names are tried first, and getSearchName returns a
                                    // highlighted one if either has a tag. The full names are used
                                    // only when both short names are empty, so a company without a
                                    // short name still gets a title, or "" if every name is empty.
                                    matchName = getSearchName(data.getShortName(), data.getIntShortName());
                                    if (TextUtils.isEmpty(matchName)) {
                                        matchName = getSearchName(data.getFullName(), data.getIntFullName());
                                    }
                                    // The closing tag is converted only when an opening tag is
                                    // present, and both branches store the name. Example:
                                    // "<em>Acme</em> Ltd" becomes "<font
                                    // color=#F34B60>Acme</font> Ltd".
                                    if (matchName.contains("<em>")) {
                                        matchName = matchName.replace("<em>", "<font  color=#F34B60>");
                                        matchName = matchName.replace("</em>", "</font>");
                                        companyViewModel.setName(matchName);
                                    } else {
                                        companyViewModel.setName(matchName);
                                    }
                                    // Full names are chosen again on their own, so fullName holds
                                    // the full name even when the title above already fell back to
                                    // it. An empty result is stored as "".
                                    matchName = getSearchName(data.getFullName(), data.getIntFullName());
                                    if (!TextUtils.isEmpty(matchName)) {
                                        matchName = matchName.replace("<em>", "<font  color=#F34B60>");
                                        matchName = matchName.replace("</em>", "</font>");
                                        companyViewModel.setFullName(matchName);
                                    } else {
                                        companyViewModel.setFullName(matchName);
                                    }
                                    // contains starts false for every row, so each company gets
                                    // its own summary search.
                                    boolean contains = false;
                                    // match is the keyword wrapped the way the server tags a hit
                                    // on a whole field. For example, keyword "AI" gives
                                    // "<em>AI</em>", and setAllData compares against it ignoring
                                    // case.
                                    String match = "<em>" + keyword + "</em>";
                                    // The exact-hit pass runs before the highlight pass, so a
                                    // field entry equal to the keyword wins over one that merely
                                    // carries a tag. setData changes nothing when this returns
                                    // true. If neither pass finds a hit, setContent is never
                                    // called for this row.
                                    contains = setAllData(data, companyViewModel, contains, match);
                                    contains = setData(data, companyViewModel, contains, "<em>");
                                    companyViewModel.setAttentionStatus(data.getAttentionStatus());
                                    companyViewModel.setEnableClick(data.getEnableClick());
                                    paginationArrayList.add(companyViewModel);
                                }
                            }
                        }
                        // convertResponse receives the source response, the new wrapper and the
                        // converted rows. The wrapper it was given is what the map emits.
                        convertResponse(paginationResponse, returnValue, paginationArrayList);
                        return returnValue;
                    }
                });

        // The listener is typed on Pagination rather than on the Response built by map. Results
        // and errors are dropped once the view has detached, and a null page is ignored without
        // telling the view.
        makeApiCall(observable, new OnResponseListener<Pagination<SearchCompanyViewModel>>() {
            @Override
            public void onNext(Pagination<SearchCompanyViewModel> pagination) {
                if (!isViewAttached()) {
                    return;
                }
                if (pagination == null) return;
                // The total comes from the server page object, not from the size of the converted
                // list.
                getView().setData(pagination.getResultData(), page, pagination.getTotalCount());
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs before the attach check, so its handling happens even when
                // the view is gone.
                super.onError(throwable);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(throwable, page);
            }
        });

    }

    /**
     * 设置所有的数据
     *
     * @param data           搜索实体
     * @param returnValue    返回实体
     * @param contains       判断是否已经找到匹配的关键字
     * @param keyword        搜索关键字
     */
    private boolean setAllData(SearchCompanyData data,
                                           SearchCompanyViewModel returnValue,
                                           boolean contains,
                                           String keyword) {
        // With contains already true, the method returns true at once. Otherwise the sections
        // below run only while nothing has matched, in a fixed order: tagNameList, legalName,
        // brands, filterNames, website, productNames, onceNames. The first section with a hit sets
        // the content. The keyword argument is the whole tagged string such as "<em>AI</em>", so
        // only an entry equal to it, ignoring case, counts as a hit.
        if (!contains) {
            List<String> tagNameList = data.getTagNameList();
            if (tagNameList != null) {
                // An exact hit is inserted at the front, other tagged entries follow it, and
                // untagged entries are dropped. Example for AI: ["<em>AI</em>", "x<em>AI</em>",
                // "<em>ai</em>", "plain"] becomes ["<em>ai</em>", "<em>AI</em>", "x<em>AI</em>"],
                // because each later exact hit goes in front of the earlier ones.
                List<String> tagNameLis = new ArrayList<>();
                for (String tagName : tagNameList) {
                    if (TextUtils.isEmpty(tagName)) {
                        continue;
                    }
                    if (tagName.equalsIgnoreCase(keyword)) {
                        tagNameLis.add(0, tagName);
                        contains = true;
                        continue;
                    }
                    if (tagName.contains("<em>")) {
                        tagNameLis.add(tagName);
                    }
                }
                // Tagged entries without an exact hit never set content here; they only appear
                // next to one. The entries are joined with "、", their tags are converted, and then
                // the label is put in front.
                if (contains) {
                    String text = TextUtils.join("、", tagNameLis);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业标签：" + text);
                }
            }
        }
        if (!contains) {
            String legalName = data.getLegalName();
            // A single-value field such as legalName must equal the tagged keyword as a whole. Its
            // tags are converted the same way as in the lists.
            if (!TextUtils.isEmpty(legalName) && legalName.equalsIgnoreCase(keyword)) {
                legalName = legalName.replace("<em>", "<font  color=#F34B60>");
                legalName = legalName.replace("</em>", "</font>");
                returnValue.setContent("企业法人：" + legalName);
                contains = true;
            }
        }
        if (!contains) {
            List<String> brands = data.getBrands();
            // brands, filterNames and productNames below follow the same ordering and hit rule as
            // the tags, each with its own label.
            if (brands != null) {
                List<String> tagName = new ArrayList<>();
                for (String name : brands) {
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    if (name.equalsIgnoreCase(keyword)) {
                        tagName.add(0, name);
                        contains = true;
                        continue;
                    }
                    if (name.contains("<em>")) {
                        tagName.add(name);
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", tagName);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业商标：" + text);
                }
            }
        }
        if (!contains) {
            List<String> filterNames = data.getFilterNames();
            if (filterNames != null) {
                List<String> list = new ArrayList<>();
                for (String name : filterNames) {
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    if (name.equalsIgnoreCase(keyword)) {
                        list.add(0, name);
                        contains = true;
                        continue;
                    }
                    if (name.contains("<em>")) {
                        list.add(name);
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", list);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业产品：" + text);
                }
            }
        }
        if (!contains) {
            String website = data.getWebsite();
            // website is checked as a single value, like legalName, before the product names are
            // tried.
            if (!TextUtils.isEmpty(website) && website.equalsIgnoreCase(keyword)) {
                website = website.replace("<em>", "<font  color=#F34B60>");
                website = website.replace("</em>", "</font>");
                returnValue.setContent("网站域名：" + website);
                contains = true;
            }
        }
        if (!contains) {
            List<String> productNames = data.getProductNames();
            if (productNames != null) {
                List<String> list = new ArrayList<>();
                for (String name : productNames) {
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    if (name.equalsIgnoreCase(keyword)) {
                        list.add(0, name);
                        contains = true;
                        continue;
                    }
                    if (name.contains("<em>")) {
                        list.add(name);
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", list);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业业务：" + text);
                }
            }
        }
        if (!contains) {
            List<String> onceNames = data.getOnceNames();
            if (onceNames != null) {
                List<String> list = new ArrayList<>();
                for (String name : onceNames) {
                    // onceNames uses nested conditions instead of continue but keeps the same
                    // rule: exact hits first, other tagged names after them.
                    if (!TextUtils.isEmpty(name)) {
                        if (name.equalsIgnoreCase(keyword)) {
                            list.add(0, name);
                            contains = true;
                        } else if (name.contains("<em>")) {
                            list.add(name);
                        }
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", list);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("曾用名：" + text);
                }
            }
        }
        // true tells the caller that this pass or an earlier one has set the content.
        return contains;
    }

    /**
     * 设置有匹配关键字的数据
     *
     * @param data           搜索实体
     * @param returnValue    返回实体
     * @param contains       判断是否已经找到匹配的关键字
     * @param keyword        搜索关键字
     */
    private boolean setData(SearchCompanyData data,
                                        SearchCompanyViewModel returnValue,
                                        boolean contains,
                                        String keyword) {
        // This is the fallback pass. getData passes "<em>" as keyword, so any entry that carries a
        // server tag is a hit. All such entries are kept in their source order with nothing moved
        // to the front. The first section, in the same order as setAllData, that has one sets the
        // content. When contains is already true, nothing runs.
        if (!contains) {
            List<String> tagNameList = data.getTagNameList();
            if (tagNameList != null) {
                List<String> tagNameLis = new ArrayList<>();
                for (String tagName : tagNameList) {
                    if (!TextUtils.isEmpty(tagName) && tagName.contains(keyword)) {
                        tagNameLis.add(tagName);
                        contains = true;
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", tagNameLis);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业标签：" + text);
                }
            }
        }
        if (!contains) {
            String legalName = data.getLegalName();
            // A single-value field is a hit when it contains the keyword anywhere, for example
            // "Zhang <em>San</em>" when keyword is "<em>".
            if (!TextUtils.isEmpty(legalName) && legalName.contains(keyword)) {
                legalName = legalName.replace("<em>", "<font  color=#F34B60>");
                legalName = legalName.replace("</em>", "</font>");
                returnValue.setContent("企业法人：" + legalName);
                contains = true;
            }
        }
        if (!contains) {
            List<String> brands = data.getBrands();
            if (brands != null) {
                List<String> tagName = new ArrayList<>();
                for (String name : brands) {
                    if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                        tagName.add(name);
                        contains = true;
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", tagName);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业商标：" + text);
                }
            }
        }
        if (!contains) {
            List<String> filterNames = data.getFilterNames();
            if (filterNames != null) {
                List<String> list = new ArrayList<>();
                for (String name : filterNames) {
                    if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                        list.add(name);
                        contains = true;
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", list);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业产品：" + text);
                }
            }
        }
        if (!contains) {
            String website = data.getWebsite();
            if (!TextUtils.isEmpty(website) && website.contains(keyword)) {
                website = website.replace("<em>", "<font  color=#F34B60>");
                website = website.replace("</em>", "</font>");
                returnValue.setContent("网站域名：" + website);
                contains = true;
            }
        }
        if (!contains) {
            List<String> productNames = data.getProductNames();
            if (productNames != null) {
                List<String> list = new ArrayList<>();
                for (String name : productNames) {
                    if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                        list.add(name);
                        contains = true;
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", list);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("企业业务：" + text);
                }
            }
        }
        if (!contains) {
            List<String> onceNames = data.getOnceNames();
            if (onceNames != null) {
                List<String> list = new ArrayList<>();
                for (String name : onceNames) {
                    if (!TextUtils.isEmpty(name)) {
                        // onceNames differs from the other sections here. An entry equal to
                        // keyword, ignoring case, goes to the front, and any entry containing
                        // "<em>" is also a hit whatever the keyword argument is. With the "<em>"
                        // argument from getData, the first test matches only an entry that is
                        // exactly "<em>".
                        if (name.equalsIgnoreCase(keyword)) {
                            list.add(0, name);
                            contains = true;
                        } else if (name.contains("<em>")) {
                            list.add(name);
                            contains = true;
                        }
                    }
                }
                if (contains) {
                    String text = TextUtils.join("、", list);
                    text = text.replace("<em>", "<font  color=#F34B60>");
                    text = text.replace("</em>", "</font>");
                    returnValue.setContent("曾用名：" + text);
                }
            }
        }
        // Returns whether any pass has set content. A false result leaves the row's content
        // untouched.
        return contains;
    }

    /**
     * 查找匹配关键词
     */
    public String getSearchName(String... names) {
        // Returns the first non-empty argument that contains "<em>", else the first non-empty
        // argument, else "", and never null. Example: ("Acme", "<em>Ac</em>me") gives
        // "<em>Ac</em>me", (null, "", "Acme") gives "Acme", and no arguments give "". Null entries
        // are skipped because TextUtils.isEmpty treats null as empty.
        String matchName = null;
        for (String s : names) {
            if (!TextUtils.isEmpty(s) && s.contains("<em>")) {
                return s;
            } else if (matchName == null) {
                if (!TextUtils.isEmpty(s)) {
                    matchName = s;
                }
            }
        }
        if (matchName == null) matchName = "";
        return matchName;
    }

}
