/*
 * Runs a paged fund search and turns each raw hit into a list row for a ListMvpView. getData
 * requests one page of 20 from the search service and maps every SearchFundData into a
 * SearchFundViewModel inside the Rx chain. It then hands the page to the view, or reports the
 * error together with the same page number. Each row gets a display name, a full name and at most
 * one content line. setAllData tries whole-term matches first, and only if none is found does
 * setData fall back to partial highlights. Server highlight tags <em>...</em> are rewritten as red
 * font tags so the text can be shown as HTML.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.search.SearchFundViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchFundData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for a view of SearchFundViewModel rows. It declares no fields, so calls to getData are
 * independent, and each call's page number is carried to the callbacks through the listener
 * closure.
 */
public class SearchResultFundPresenter extends RxPresenter<ListMvpView<SearchFundViewModel>> {
    public void getData(final int page, final String searchStr) {
        // The page size is fixed at 20. The page argument is sent unchanged and passed back to the
        // view in both the success and the error callback.
        makeApiCall(ApiClient.getSearchService().getSearchFund(searchStr, page, 20)
                .map(result -> {
                    // All conversion happens inside map, before the listener runs, so onNext only
                    // ever sees finished view models.
                    Response<Pagination<SearchFundViewModel>> response = new Response<>();
                    Pagination<SearchFundData> data = result.getData();
                    List<SearchFundViewModel> datas = new ArrayList<>();
                    // If the pagination or its result list is null, datas stays empty and is still
                    // passed to convertResponse.
                    if (null != data) {
                        List<SearchFundData> list = data.getResultData();
                        if (list != null) {
                            for (SearchFundData searchFundData : list) {
                                SearchFundViewModel searchViewModel = new SearchFundViewModel();
                                searchViewModel.setCompanyId(searchFundData.getCompanyId());
                                // 名称
                                String name = getSearchName(searchFundData.getShortName(), searchFundData.getIntShortName());
                                // getSearchName returns an empty string rather than null when both
                                // short names are empty, and that empty string triggers the
                                // fallback to the full names. Example: shortName null,
                                // intShortName null and fullName "Foo Fund" give the name "Foo
                                // Fund".
                                if (TextUtils.isEmpty(name)) {
                                    name = getSearchName(searchFundData.getFullName(), searchFundData.getIntFullName());
                                }
                                // name cannot be null here, because getSearchName returns "" at
                                // worst. The swap turns "<em>AB</em>C" into "<font
                                // color=#F34B60>AB</font>C". Both branches store name, so the swap
                                // only changes anything when a highlight is present.
                                if (name.contains("<em>")) {
                                    name = name.replace("<em>", "<font  color=#F34B60>");
                                    name = name.replace("</em>", "</font>");
                                    searchViewModel.setName(name);
                                } else {
                                    searchViewModel.setName(name);
                                }

                                // The full name is chosen separately from name, so when the short
                                // names were empty both fields hold the same full-name text.
                                String fullName = getSearchName(searchFundData.getFullName(), searchFundData.getIntFullName());
                                // An empty full name is stored as "" rather than null.
                                if (!TextUtils.isEmpty(fullName)) {
                                    fullName = fullName.replace("<em>", "<font  color=#F34B60>");
                                    fullName = fullName.replace("</em>", "</font>");
                                    searchViewModel.setFullName(fullName);
                                } else {
                                    searchViewModel.setFullName(fullName);
                                }

                                // 所有的tag
                                boolean hasSetName = setAllData(searchFundData, searchViewModel, false, "<em>" + searchStr + "</em>");
                                // 内容
                                setData(searchFundData, searchViewModel, hasSetName, "<em>");

                                // By this point the content line has been set by setAllData on a
                                // whole-term match, otherwise by setData on the first category
                                // with any highlight, or else it is left unset. The remaining
                                // fields are copied straight from the raw hit.
                                searchViewModel.setAttentionStatus(searchFundData.getAttentionStatus());
                                searchViewModel.setEnableClick(searchFundData.getEnableClick());


                                datas.add(searchViewModel);
                            }
                        }
                    }

                    // convertResponse gets the raw result together with the converted rows. The
                    // listener below is typed on the Pagination of view models, not on the
                    // Response wrapper.
                    convertResponse(result, response, datas);
                    return response;
                }), new OnResponseListener<Pagination<SearchFundViewModel>>() {
            @Override
            public void onNext(Pagination<SearchFundViewModel> result) {
                // The view can be detached while the request is in flight, and returning early
                // keeps getView() from being called without a view.
                if (!isViewAttached()) {
                    return;
                }
                // A null page is dropped silently, so the view receives neither data nor an error
                // callback.
                if(null == result){
                    return;
                }

                getView().setData(result.getResultData(), page, result.getTotalCount());
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's onError runs first, even when no view is attached. Only
                // after that is the error forwarded along with the page that failed.
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                getView().onLoadDataError(e, page);
            }
        });
    }

    /**
     * Looks for a whole-term hit, where strContent is the search text wrapped in <em> tags and an
     * entry counts only if it equals strContent, ignoring case. Categories are tried in this
     * order: management company, executives, invested company, former names. Each block runs only
     * while hasSetName is false, so the first category with an exact entry writes the content and
     * the rest are skipped. Returns whether content was set.
     */
    private boolean setAllData(SearchFundData searchFundData, SearchFundViewModel searchViewModel, boolean hasSetName, String strContent) {
        // 管理公司名称
        if (!hasSetName) {
            List<String> temp = searchFundData.getManagerCompanyShortName();
            if (temp != null) {
                List<String> result = new ArrayList<>();
                for (String string : temp) {
                    if (!TextUtils.isEmpty(string)) {
                        // Exact entries go to the front. With ["<em>ABC</em> Holdings",
                        // "<em>abc</em>"] and the term ABC, the exact entry is inserted at index
                        // 0, giving "<em>abc</em>" first. Several exact entries end up in reverse
                        // order.
                        if (string.equalsIgnoreCase(strContent)) {
                            result.add(0,string);
                            hasSetName = true;
                        } else if (string.contains("<em>")) {
                            result.add(string);// 添加在后面,EM标签匹配到的数据，
                        }
                    }
                }

                if (hasSetName) {
                    // The entries are joined with the Chinese enumeration comma after the category
                    // label, and then the tags are swapped for font tags.
                    String content = "管理公司：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // 机构高管名称
        if (!hasSetName) {
            // Reached only when the management-company list was null or had no exact entry;
            // executive names follow the same rules.
            List<String> temp = searchFundData.getManagerPersonName();
            if (temp != null) {
                List<String> result = new ArrayList<>();
                for (String string : temp) {
                    if (!TextUtils.isEmpty(string)) {
                        if (string.equalsIgnoreCase(strContent)) {
                            result.add(0,string);
                            hasSetName = true;
                        } else if (string.contains("<em>")) {
                            result.add(string);// 添加在后面
                        }
                    }
                }

                if (hasSetName) {
                    String content = "机构高管：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // 投资企业名称
        if (!hasSetName) {
            // Invested companies are checked only if neither earlier category had an exact entry.
            List<String> temp = searchFundData.getInvestCompanyShortName();
            if (temp != null) {
                List<String> result = new ArrayList<>();
                for (String string : temp) {
                    if (!TextUtils.isEmpty(string)) {
                        if (string.equalsIgnoreCase(strContent)) {
                            result.add(0,string);
                            hasSetName = true;
                        } else if (string.contains("<em>")) {
                            result.add(string);// 添加在后面
                        }
                    }
                }

                if (hasSetName) {
                    String content = "投资企业：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // 曾用名
        if (!hasSetName) {
            // Former names come last, with the same exact-first ordering.
            List<String> onceNames = searchFundData.getOnceNames();
            if (onceNames != null) {
                List<String> result = new ArrayList<>();
                for (String string : onceNames) {
                    if (!TextUtils.isEmpty(string)) {
                        if (string.equalsIgnoreCase(strContent)) {
                            result.add(0,string);
                            hasSetName = true;
                        } else if (string.contains("<em>")) {
                            result.add(string);// 添加在后面
                        }
                    }
                }

                if (hasSetName) {
                    String content = "曾用名：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // false means no category had an exact entry, which lets getData's call to setData do the
        // work.
        return hasSetName;
    }

    /**
     * Fallback that takes the first category with any entry containing strContent, which getData
     * passes as the bare <em> tag, and lists every such entry in source order. When called with
     * hasSetName already true, every block is skipped and the content from setAllData stays as it
     * was.
     */
    private boolean setData(SearchFundData searchFundData, SearchFundViewModel searchViewModel, boolean hasSetName, String strContent) {
        // 管理公司名称
        if (!hasSetName) {
            List<String> temp = searchFundData.getManagerCompanyShortName();
            if (temp != null) {
                List<String> result = new ArrayList<>();
                for (String string : temp) {
                    // Unlike setAllData, a partial highlight alone marks the category as matched.
                    // Example: ["Foo", "<em>AB</em>C Ltd"] produces content from the second entry
                    // only.
                    if (!TextUtils.isEmpty(string) && string.contains(strContent)) {
                        result.add(string);
                        hasSetName = true;
                    }
                }

                if (hasSetName) {
                    String content = "管理公司：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // 机构高管名称
        if (!hasSetName) {
            List<String> temp = searchFundData.getManagerPersonName();
            if (temp != null) {
                List<String> result = new ArrayList<>();
                for (String string : temp) {
                    if (!TextUtils.isEmpty(string) && string.contains(strContent)) {
                        result.add(string);
                        hasSetName = true;
                    }
                }

                if (hasSetName) {
                    String content = "机构高管：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // 投资企业名称
        if (!hasSetName) {
            List<String> temp = searchFundData.getInvestCompanyShortName();
            if (temp != null) {
                List<String> result = new ArrayList<>();
                for (String string : temp) {
                    if (!TextUtils.isEmpty(string) && string.contains(strContent)) {
                        result.add(string);
                        hasSetName = true;
                    }
                }

                if (hasSetName) {
                    String content = "投资企业：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // 曾用名
        if (!hasSetName) {
            List<String> onceNames = searchFundData.getOnceNames();
            if (onceNames != null) {
                List<String> result = new ArrayList<>();
                for (String string : onceNames) {
                    // Former names keep the setAllData shape, but both branches set hasSetName, so
                    // any highlighted entry matches. An entry equal to strContent is still placed
                    // at the front.
                    if (!TextUtils.isEmpty(string)) {
                        if (string.equalsIgnoreCase(strContent)) {
                            result.add(0, string);
                            hasSetName = true;
                        } else if (string.contains("<em>")) {
                            result.add(string);// 添加在后面
                            hasSetName = true;
                        }
                    }
                }

                if (hasSetName) {
                    String content = "曾用名：" + TextUtils.join("、", result);
                    content = content.replace("<em>", "<font  color=#F34B60>");
                    content = content.replace("</em>", "</font>");
                    searchViewModel.setContent(content);
                }
            }
        }

        // true means one of the four categories supplied the content line.
        return hasSetName;
    }

    /**
     * 取第一个存在Em 标签的数据，或者第一个非空数据
     */
    public String getSearchName(String... searchStr) {
        // Null and empty entries are skipped by both rules, and vsValue keeps only the first
        // non-empty one. Example: ("Alpha", "<em>Al</em>pha") returns the second entry because it
        // is highlighted, while (null, "Beta") returns "Beta".
        String vsValue = null;
        for (String str : searchStr) {
            if (!TextUtils.isEmpty(str) && str.contains("<em>")) {
                return str;
            }
            if (vsValue == null && !TextUtils.isEmpty(str)) {
                vsValue = str;
            }
        }

        // If every argument is empty, or none are given, the result is "" and never null, which
        // getData relies on when it calls contains on the name.
        return vsValue == null ? "" : vsValue;
    }
}
