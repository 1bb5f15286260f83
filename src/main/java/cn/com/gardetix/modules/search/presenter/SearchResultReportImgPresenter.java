/*
 * Loads one page of 20 report-image search hits for a ListMvpView. The response passes through a
 * ResultMapper wrapping a PageMapper wrapping a ReportImageMapper, so the page's entries arrive as
 * ReportImageModel items. The listener hands the list, the page number and the total to the view,
 * or reports the error together with the page.
 */
package cn.com.gardetix.modules.search.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.mapper.ReportImageMapper;
import cn.com.gardetix.data.mapper.base.PageMapper;
import cn.com.gardetix.data.mapper.base.ResultMapper;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import java.util.List;

public class SearchResultReportImgPresenter extends RxPresenter<ListMvpView<ReportImageModel>> {
    public void getData(final int page, final String keyword) {
        makeApiCall(ApiClient.getSearchService()
                        .getSearchReportImg(keyword, page, 20)
                        .map(response -> new ResultMapper<>(new PageMapper<>(new ReportImageMapper())).map(response))
                , new OnResponseListener<Pagination<ReportImageModel>>() {
                    @Override
                    public void onNext(Pagination<ReportImageModel> rankBeanPagination) {
                        // A null page is ignored, and a view that has detached receives nothing.
                        if (rankBeanPagination != null) {
                            List<ReportImageModel> list = rankBeanPagination.getResultData();
                            if (isViewAttached()) {
                                getView().setData(list, page, rankBeanPagination.getTotalCount());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            // The base listener's error handling runs before the view is told
                            // which page failed.
                            getView().onLoadDataError(e, page);
                        }
                    }
                });
    }
}
