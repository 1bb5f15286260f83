/*
 * Turns a page of organization search hits into list rows for a ListMvpView. getData fetches 20
 * hits per page, and a map step builds a SearchOrgViewModel for each hit. Each row gets a display
 * name and full name chosen by getSearchName, highlight tags rewritten into coloured font tags,
 * and one content line that says why the hit matched. setAllData first looks for an exact
 * highlighted keyword match across five related-name categories; only if it finds none does
 * setData accept any highlighted entry. The mapped page, or the error, then goes to the view
 * together with its page number.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.search.SearchOrgViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchOrgData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultOrgPresenter extends RxPresenter<ListMvpView<SearchOrgViewModel>> {

    /**
     * Requests one page of at most 20 hits. keywords serves as the query, and wrapped in <em> tags
     * it is also the exact-match pattern for setAllData. page is captured by the listener so the
     * view receives the page that each result or error belongs to.
     */
    public void getData(final int page, final String keywords) {
        makeApiCall(ApiClient.getSearchService()
                .getSearchOrg(keywords, page, 20)
                .map(response -> {
                    Response<Pagination<SearchOrgViewModel>> result = new Response<>();
                    Pagination<SearchOrgData> pagingData = response.getData();
                    List<SearchOrgViewModel> items = new ArrayList<>();
                    // A missing data block or result list leaves items empty rather than failing,
                    // and convertResponse still runs with that empty list.
                    if (pagingData != null) {
                        List<SearchOrgData> list = pagingData.getResultData();
                        if (list != null) {
                            SearchOrgViewModel item;
                            String title;
                            for (SearchOrgData entity : list) {
                                item = new SearchOrgViewModel();
                                item.setCompanyId(entity.getCompanyId());
                                item.setLogo(Utils.getRealUrl(entity.getLogo()));
                                // The name prefers the short names. getSearchName returns the
                                // first one that carries a highlight, else the first non-empty
                                // one, else "". Only when both short names are empty does the code
                                // fall back to the full names.
                                title = getSearchName(entity.getShortName(), entity.getIntShortName());
                                if (TextUtils.isEmpty(title)) {
                                    title = getSearchName(entity.getFullName(), entity.getIntFullName());
                                }
                                // title is never null here because getSearchName returns "" at
                                // worst. The two replace calls turn each highlight into a font tag
                                // coloured #F34B60, e.g. "<em>Ab</em>c" becomes "<font
                                // color=#F34B60>Ab</font>c".
                                if (title.contains("<em>")) {
                                    item.setName(title.replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                                } else {
                                    item.setName(title);
                                }
                                // The full name is chosen independently of the name above. When no
                                // short name exists, both fields end up built from the same full
                                // name.
                                title = getSearchName(entity.getFullName(), entity.getIntFullName());
                                // An empty title is stored as "". A non-empty full name always
                                // goes through the rewrite, which leaves it unchanged if it has no
                                // highlight.
                                if (!TextUtils.isEmpty(title)) {
                                    item.setFullName(title.replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                                } else {
                                    item.setFullName(title);
                                }
                                // Content selection takes two passes. The strict pass wants an
                                // entry equal, ignoring case, to "<em>keywords</em>". setData then
                                // runs with the bare "<em>" pattern and does nothing if the strict
                                // pass already set content. Both passes check the categories in
                                // the same order and stop at the first one that writes content.
                                boolean has_set_content = false;
                                has_set_content = setAllData(entity, item, has_set_content,
                                        "<em>" + keywords + "</em>");
                                setData(entity, item, has_set_content, "<em>");
                                item.setAttentionStatus(entity.getAttentionStatus());
                                item.setEnableClick(entity.getEnableClick());
                                items.add(item);
                            }
                        }
                    }

                    // The wrapper, the raw response and the built items are passed to
                    // convertResponse before the wrapper is emitted to the listener.
                    convertResponse(response, result, items);
                    return result;
                }), new OnResponseListener<Pagination<SearchOrgViewModel>>() {
            @Override
            public void onNext(Pagination<SearchOrgViewModel> founds) {
                // Results that arrive after the view has detached are dropped, and a null page is
                // ignored without touching the current list.
                if (isViewAttached()) {
                    if (founds == null) {
                        return;
                    }
                    getView().setData(founds.getResultData(), page, founds.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the view is told which page
                // failed.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }

    /**
     * Checks five categories in a fixed order: managed funds, executives, invested companies,
     * legal person, former names. Each block runs only while nothing has been set, so at most one
     * category writes content. The exact match goes to index 0, and other highlighted entries
     * follow in server order. Example: keywords "ab" with ["x<em>ab</em>y", "<em>AB</em>", "z"]
     * gives "<em>AB</em>、x<em>ab</em>y". A list that has highlights but no exact match sets
     * nothing.
     */
    private boolean setAllData(SearchOrgData entity, SearchOrgViewModel item, boolean has_set_content, String keywords) {
        if (!has_set_content) {
            List<String> managers = entity.getManagerFundFullName();
            if (managers != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String manager : managers) {
                    if (TextUtils.isEmpty(manager)) continue;
                    if (manager.equalsIgnoreCase(keywords)) {
                        showSearchHints.add(0, manager);
                        has_set_content = true;
                    } else if (manager.contains("<em>")) {
                        showSearchHints.add(manager);
                    }
                }
                // The label means managed funds. Entries are joined with "、" before the tag
                // rewrite, so the highlight in every joined entry is coloured.
                if (has_set_content) {
                    item.setContent("管理基金：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }

        if (!has_set_content) {
            List<String> personNames = entity.getPersonName();
            if (personNames != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String personName : personNames) {
                    if (TextUtils.isEmpty(personName)) continue;
                    if (personName.equalsIgnoreCase(keywords)) {
                        showSearchHints.add(0, personName);
                        has_set_content = true;
                    } else if (personName.contains("<em>")) {
                        showSearchHints.add(personName);
                    }
                }
                if (has_set_content) {
                    item.setContent("机构高管：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }

        if (!has_set_content) {
            List<String> investCompanies = entity.getInvestCompanyShortName();
            if (investCompanies != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String investCompany : investCompanies) {
                    if (TextUtils.isEmpty(investCompany)) continue;
                    if (investCompany.equalsIgnoreCase(keywords)) {
                        showSearchHints.add(0, investCompany);
                        has_set_content = true;
                    } else if (investCompany.contains("<em>")) {
                        showSearchHints.add(investCompany);
                    }
                }
                if (has_set_content) {
                    item.setContent("投资企业：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }

        // The legal person is a single string, so it counts only when it equals the wrapped
        // keyword. legalName is read only after the non-empty check has set the flag.
        if(!has_set_content) {
            String legalName = entity.getLegalName();
            if (!TextUtils.isEmpty(legalName) && legalName.equalsIgnoreCase(keywords)) {
                has_set_content = true;
            }
            if (has_set_content) {
                item.setContent("机构法人：" + legalName.replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
            }
        }
        // Former names are the last category, checked only when none of the four above matched
        // exactly.
        if (!has_set_content) {
            List<String> onceNames = entity.getOnceNames();
            if (onceNames != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String onceName : onceNames) {
                    if (TextUtils.isEmpty(onceName)) continue;
                    if (onceName.equalsIgnoreCase(keywords)) {
                        showSearchHints.add(0, onceName);
                        has_set_content = true;
                    } else if (onceName.contains("<em>")) {
                        showSearchHints.add(onceName);
                    }
                }
                if (has_set_content) {
                    item.setContent("曾用名：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }
        // Returns whether any category produced content, which tells the caller's looser pass to
        // do nothing.
        return has_set_content;
    }

    /**
     * Looser fallback that uses the same category order. With "<em>" as keywords, each list
     * category collects every entry containing a highlight, in server order, and the first
     * category with at least one entry wins. Example: executives ["a", "<em>b</em>"] give the
     * executive label followed by the coloured b.
     */
    private boolean setData(SearchOrgData entity, SearchOrgViewModel item, boolean hasSetContent, String keywords) {
        if (!hasSetContent) {
            List<String> managers = entity.getManagerFundFullName();
            if (managers != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String manager : managers) {
                    if (TextUtils.isEmpty(manager)) continue;
                    if (manager.contains(keywords)) {
                        showSearchHints.add(manager);
                        hasSetContent = true;
                    }
                }
                if (hasSetContent) {
                    item.setContent("管理基金：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }
        if (!hasSetContent) {
            List<String> personNames = entity.getPersonName();
            if (personNames != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String personName : personNames) {
                    if (TextUtils.isEmpty(personName)) continue;
                    if (personName.contains(keywords)) {
                        showSearchHints.add(personName);
                        hasSetContent = true;
                    }
                }
                if (hasSetContent) {
                    item.setContent("机构高管：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }
        if (!hasSetContent) {
            List<String> investCompanies = entity.getInvestCompanyShortName();
            if (investCompanies != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String investCompany : investCompanies) {
                    if (TextUtils.isEmpty(investCompany)) continue;
                    if (investCompany.contains(keywords)) {
                        showSearchHints.add(investCompany);
                        hasSetContent = true;
                    }
                }
                if (hasSetContent) {
                    item.setContent("投资企业：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }
        // Here the legal person counts whenever it contains any highlight, not only when it is an
        // exact match.
        if (!hasSetContent) {
            String legalName = entity.getLegalName();
            if (!TextUtils.isEmpty(legalName) && legalName.contains(keywords)) {
                hasSetContent = true;
            }
            if (hasSetContent) {
                item.setContent("机构法人：" + legalName.replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
            }
        }
        if (!hasSetContent) {
            List<String> onceNames = entity.getOnceNames();
            if (onceNames != null) {
                List<String> showSearchHints = new ArrayList<>();
                for (String onceName : onceNames) {
                    if (TextUtils.isEmpty(onceName)) continue;
                    // An entry equal, ignoring case, to the pattern is placed first. Every other
                    // highlighted entry is appended and also sets the flag, so any highlighted
                    // former name produces content.
                    if (onceName.equalsIgnoreCase(keywords)) {
                        showSearchHints.add(0, onceName);
                        hasSetContent = true;
                    } else if (onceName.contains("<em>")) {
                        showSearchHints.add(onceName);
                        hasSetContent = true;
                    }
                }
                if (hasSetContent) {
                    item.setContent("曾用名：" + TextUtils.join("、", showSearchHints).replace("<em>", "<font  color=#F34B60>").replace("</em>", "</font>"));
                }
            }
        }
        return hasSetContent;
    }

    /**
     * Scans names in argument order. It returns the first non-empty name that contains "<em>" at
     * once, and otherwise remembers the first non-empty name. Example: (null, "Abc",
     * "<em>A</em>b") returns "<em>A</em>b", and ("", "Abc", "Def") returns "Abc".
     */
    public String getSearchName(String... names) {
        String target = null;
        for (String name : names) {
            if (!TextUtils.isEmpty(name) && name.contains("<em>")) {
                return name;
            } else if (target == null && !TextUtils.isEmpty(name)) {
                target = name;
            }
        }
        // When all names are null or empty the result is "", so callers can call contains on it
        // without a null check.
        if (target == null) {
            target = "";
        }
        return target;
    }

}
