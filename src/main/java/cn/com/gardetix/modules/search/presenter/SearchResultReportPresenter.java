/*
 * Fetches one page of report search results for a keyword and turns each raw report into a list
 * view model. A flag fixed at construction decides how the title, publisher names and
 * related-subject tags are treated: search-hit <em> markers either become red font tags or are
 * stripped as HTML. The conversion runs in a map step inside the observable chain given to
 * makeApiCall. convertResponse then receives the original response, the new result and the
 * converted list. Each outcome reaches the attached view as data or as an error, always with the
 * requested page number.
 */
package cn.com.gardetix.modules.search.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.search.SearchReportViewModel;
import cn.com.gardetix.data.model.searchoptions.SearchReportData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultReportPresenter extends RxPresenter<ListMvpView<SearchReportViewModel>> {

    /**
     * Set once in the constructor and read inside every mapping pass, so one presenter instance
     * always either highlights or strips.
     */
    private boolean highlightEnable;

    public SearchResultReportPresenter(boolean highlightEnable) {
        this.highlightEnable = highlightEnable;
    }

    public void getData(int page, String keyWord) {
        // Page size is fixed at 20; the page argument is echoed back to the view in both the
        // success and the error callback.
        makeApiCall(ApiClient.getSearchService().getSearchReport(keyWord, page, 20)
                .map(response -> {
                    Response<Pagination<SearchReportViewModel>> result = new Response<>();
                    Pagination<SearchReportData> pagination = response.getData();
                    List<SearchReportViewModel> reports = new ArrayList<>();
                    // A null pagination or a null result list leaves reports empty instead of
                    // failing, so convertResponse still gets a list.
                    if (pagination != null) {
                        List<SearchReportData> data = pagination.getResultData();
                        if (data != null) {
                            for (SearchReportData item : data) {
                                SearchReportViewModel model = new SearchReportViewModel();
                                model.setReportId(item.getReportId());
                                // Only titles containing <em> are rewritten; null, empty or
                                // unmarked titles are copied unchanged. With highlighting, "A
                                // <em>bond</em>" becomes "A <font  color=#F34B60>bond</font>";
                                // without it, removeHtmlTags gets the title.
                                if (!TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("<em>")) {
                                    if (highlightEnable) {
                                        model.setTitle(item.getTitle()
                                                .replace("<em>", "<font  color=#F34B60>")
                                                .replace("</em>", "</font>"));
                                    } else {
                                        model.setTitle(ViewUtils.removeHtmlTags(item.getTitle()));
                                    }
                                } else {
                                    model.setTitle(item.getTitle());
                                }

                                model.setStartTime(Utils.formatDateMillis(item.getStartTime()));
                                // The publishOrg value is turned into a string list and resolved
                                // through the dictionary; a null lookup leaves the source unset.
                                List<DictPublishOrg> publishOrgs = DictHelper.getPublishOrgs(Utils.toStringList(item.getPublishOrg()));
                                if (publishOrgs != null) {
                                    List<String> names = new ArrayList<>();
                                    // Entries with a null name are skipped; the rest are joined
                                    // with "、", so names "X" and "Y" give "X、Y".
                                    for (DictPublishOrg dpo : publishOrgs) {
                                        if (dpo.getName() != null) {
                                            if (highlightEnable) {
                                                names.add(dpo.getName()
                                                        .replace("<em>", "<font  color=#F34B60>")
                                                        .replace("</em>", "</font>"));
                                            } else {
                                                names.add(ViewUtils.removeHtmlTags(dpo.getName()));
                                            }
                                        }
                                    }
                                    model.setSource(TextUtils.join("、", names));
                                }

                                // 高亮主体
                                if (highlightEnable) {
                                    // Related subjects are examined only when highlighting is on,
                                    // and only entries containing <em> are kept.
                                    List<String> relDomains = item.getRelDomains();
                                    if (relDomains != null) {
                                        List<String> highlightTags = new ArrayList<>();
                                        boolean isHighlight = false;
                                        for (String rd : relDomains) {
                                            if (!TextUtils.isEmpty(rd) && rd.contains("<em>")) {
                                                isHighlight = true;
                                                highlightTags.add(rd);
                                            }
                                        }

                                        // If no related subject carried a marker, tag name and
                                        // tags stay unset on the model.
                                        if (isHighlight) {
                                            model.setTagName("相关主体");
                                            String tagStr = TextUtils.join("、", highlightTags);
                                            if (highlightEnable) {
                                                // The replace calls bind to tagStr before the prefix
                                                // is added. For ["<em>Co</em>", "Other"] only the
                                                // first entry was kept, giving "相关主体：<font
                                                // color=#F34B60>Co</font>".
                                                model.setTags("相关主体：" + tagStr
                                                        .replace("<em>", "<font  color=#F34B60>")
                                                        .replace("</em>", "</font>"));
                                            } else {
                                                model.setTags("相关主体：" + ViewUtils.removeHtmlTags(tagStr));
                                            }
                                        }
                                    }
                                }

                                reports.add(model);
                            }
                        }
                    }
                    convertResponse(response, result, reports);
                    return result;
                }), new OnResponseListener<Pagination<SearchReportViewModel>>() {
            @Override
            public void onNext(Pagination<SearchReportViewModel> pagination) {
                // The view may have detached while the request was running, so nothing is pushed
                // to it then; a null pagination is also dropped without notifying the view.
                if (isViewAttached()) {
                    if (pagination == null) {
                        return;
                    }
                    getView().setData(pagination.getResultData(), page, pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the attached view is told
                // which page failed.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }
}
