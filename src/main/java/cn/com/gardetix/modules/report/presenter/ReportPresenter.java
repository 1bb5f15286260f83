/*
 * Loads pages of reports, converts each ReportItem into a ReportItemViewModel ready for display,
 * and passes them to a ReportListView. The conversion runs inside the observable's map step, so
 * dictionary lookups and formatting are done before the listener sees the data. Loading page 1
 * also fetches the total report count. Every view callback checks isViewAttached first.
 */
package cn.com.gardetix.modules.report.presenter;

import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.dictionary.Dict;
import cn.com.gardetix.data.model.dictionary.DictIndustry;
import cn.com.gardetix.data.model.dictionary.DictPublishOrg;
import cn.com.gardetix.data.model.dictionary.DictReportType;
import cn.com.gardetix.data.model.report.ReportAuthor;
import cn.com.gardetix.data.model.report.ReportCount;
import cn.com.gardetix.data.model.report.ReportItem;
import cn.com.gardetix.data.model.report.ReportItemViewModel;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.data.model.searchoptions.ReportSearch;
import cn.com.gardetix.data.model.searchoptions.ReportSearchOptions;
import cn.com.gardetix.data.service.ReportService;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.report.mvpview.ReportListView;
import cn.com.gardetix.utils.DictHelper;
import cn.com.gardetix.utils.Utils;
import cn.com.gardetix.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportPresenter extends RxPresenter<ReportListView<ReportItemViewModel>> {

    private ReportService reportService = ApiClient.getReportService();

    /**
     * Page is both the server page index and the value passed back to the view, so the view can
     * tell a first load from a later page.
     */
    public void getData(final int page, ReportSearchOptions searchOptions) {
        // The count is requested only on the first page.
        if (page == 1) {
            getReportCount();
        }

        ReportSearch search = new ReportSearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        search.setPageParam(pageParam);
        // When ReportSearchOptions.isDefault accepts the options, only paging is sent.
        search.setSearchOption(ReportSearchOptions.isDefault(searchOptions) ? null : searchOptions);

        // A null page or null item list gives an empty view-model list instead of an error.
        makeApiCall(reportService.getReportList(search).map(response -> {
                    Response<Pagination<ReportItemViewModel>> result = new Response<>();
                    Pagination<ReportItem> pagination = response.getData();
                    List<ReportItemViewModel> viewModels = new ArrayList<>();
                    if (pagination != null) {
                        List<ReportItem> entities = pagination.getResultData();
                        if (entities != null) {
                            for (ReportItem item: entities) {
                                viewModels.add(toViewModel(item));
                            }
                        }
                    }
                    // convertResponse is given the original response, the new result and the view
                    // models, and the filled result is what reaches the listener.
                    convertResponse(response, result, viewModels);
                    return result;
                }),
                new OnResponseListener<Pagination<ReportItemViewModel>>() {
                    @Override
                    public void onNext(Pagination<ReportItemViewModel> data) {
                        // A null page produces no callback, so the view gets neither data nor an
                        // error.
                        if (isViewAttached() && data != null) {
                            List<ReportItemViewModel> list = data.getResultData();
                            getView().setListData(list, page, data.getTotalCount(), data.getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onLoadDataError(e, page);
                        }
                    }
                });
    }

    /**
     * Each dictionary-backed field is set only when the lookup returns a non-empty list, and only
     * its first entry is used; fields with no match stay unset.
     */
    private ReportItemViewModel toViewModel(ReportItem source) {
        ReportItemViewModel target = new ReportItemViewModel();
        target.setReportId(source.getReportId());
        target.setTitle(ViewUtils.highlight(source.getTitle()));
        // The industry ids are passed as they are, while the type, publisher and tag fields go
        // through Utils.toStringList first.
        List<DictIndustry> industries = DictHelper.getIndustries(source.getIndustryCV());
        if (industries != null && !industries.isEmpty()) {
            target.setIndustry(industries.get(0).getName());
        }
        List<DictReportType> reportTypes = DictHelper.getReportTypes(Utils.toStringList(source.getReportTypes()));
        if (reportTypes != null && !reportTypes.isEmpty()) {
            target.setType(reportTypes.get(0).getTypeName());
        }
        target.setDate(Utils.formatDateMillis(source.getStartTime()));
        List<DictPublishOrg> publishOrgs = DictHelper.getPublishOrgs(Utils.toStringList(source.getPublishOrg()));
        if (publishOrgs != null && !publishOrgs.isEmpty()) {
            target.setSource(publishOrgs.get(0).getName());
        }
        // The tag is looked up in the common dictionary group reportSpecialTag and shown by the
        // entry's getN value.
        List<Dict> commDicts = DictHelper.getCommonDicts("reportSpecialTag", Utils.toStringList(source.getReportTags()));
        if (commDicts != null && !commDicts.isEmpty()) {
            target.setReportTag(commDicts.get(0).getN());
        }
        // 最多显示两个作者
        List<ReportAuthor> authors = source.getAuthors();
        // Null authors leave the field unset, while an empty list gives an empty joined string.
        if (authors != null) {
            List<String> authorNames = new ArrayList<>();
            for (ReportAuthor author: authors) {
                authorNames.add(author.getAuthorName());
            }
            // For example, authors A, B and C become "A | B"; subList is a view over the first two
            // names and is only read by the join.
            if (authorNames.size() > 2) {
                authorNames = authorNames.subList(0, 2);
            }
            target.setAuthors(TextUtils.join(" | ", authorNames));
        }
        target.setPages(source.getReportPaginat());
        return target;
    }


    /**
     * Reports getReportCount, where the image presenter uses getReportImgCount.
     */
    public void getReportCount() {
        makeApiCall(reportService.getReportCount(), new OnResponseListener<ReportCount>() {
            @Override
            public void onNext(ReportCount data) {
                if (data == null) {
                    return;
                }
                if (isViewAttached()) {
                    getView().setReportCount(data.getReportCount());
                }
            }

            // Count failures are ignored, so the count shown before stays on screen.
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
