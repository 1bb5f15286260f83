/*
 * Loads report images one page at a time and passes them to a ReportListView. Each request is
 * built from a page index and optional search options, mapped through ResultMapper, PageMapper and
 * ReportImageMapper, and run through makeApiCall. Every callback checks isViewAttached first, so a
 * result that arrives after the view detaches is dropped. Loading the first page also starts a
 * separate request for the image count.
 */
package cn.com.gardetix.modules.report.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.mapper.ReportImageMapper;
import cn.com.gardetix.data.mapper.base.PageMapper;
import cn.com.gardetix.data.mapper.base.ResultMapper;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.report.ReportCount;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearch;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearchOptions;
import cn.com.gardetix.data.service.ReportService;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.report.mvpview.ReportListView;

import java.util.List;

public class ReportImageListPresenter extends RxPresenter<ReportListView<ReportImageModel>>{

    private ReportService reportService = ApiClient.getReportService();

    /**
     * Page is passed to the server as the page index, and the same value is passed back to the
     * view so it can tell a first load from a later one.
     */
    public void getReportImageList(final int page, ReportImageSearchOptions searchOptions) {
        // The count is fetched only for page 1, so paging further does not repeat the count
        // request.
        if (page == 1) {
            getReportCount();
        }

        ReportImageSearch search = new ReportImageSearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(page);
        search.setPageParam(pageParam);
        // When ReportImageSearchOptions.isDefault accepts the options, no search option is sent at
        // all, only the page parameter.
        search.setSearchOption(ReportImageSearchOptions.isDefault(searchOptions) ? null : searchOptions);

        makeApiCall(reportService.getReportImageList(search)
                .map(response -> new ResultMapper<>(new PageMapper<>(new ReportImageMapper())).map(response)),
                new OnResponseListener<Pagination<ReportImageModel>>() {
                    @Override
                    public void onNext(Pagination<ReportImageModel> data) {
                        // A null page produces no view callback, so the view gets neither data nor
                        // an error in that case.
                        if (data != null) {
                            List<ReportImageModel> list = data.getResultData();
                            if (isViewAttached()) {
                                getView().setListData(list, page, data.getTotalCount(), data.getTotalPage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // The failing page number is passed along so the view can tell a
                            // failed first load from a failed later page.
                            getView().onLoadDataError(e, page);
                        }
                    }
                });
    }

    /**
     * Reports the image count (getReportImgCount), not the report count that ReportPresenter uses.
     */
    public void getReportCount() {
        makeApiCall(reportService.getReportCount(), new OnResponseListener<ReportCount>() {
            @Override
            public void onNext(ReportCount data) {
                if (data == null) {
                    return;
                }
                if (isViewAttached()) {
                    getView().setReportCount(data.getReportImgCount());
                }
            }

            // Count failures are not passed to the view, so the count display simply stays as it
            // was.
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
