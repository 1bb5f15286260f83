/*
 * Runs a paged keyword search for report images and hands each page to a list view. getData builds
 * the search request, makeApiCall runs it through a mapper chain, and the anonymous listener
 * forwards the page, or the failure, to the view tagged with the requested page index.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.mapper.ReportImageMapper;
import cn.com.gardetix.data.mapper.base.PageMapper;
import cn.com.gardetix.data.mapper.base.ResultMapper;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearch;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearchOptions;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import java.util.Collections;
import java.util.List;

public class IndustryReportImgPresenter extends RxPresenter<ListMvpView<ReportImageModel>> {
    public void getData(String keyWord, int pageIndex) {
        ReportImageSearch searchParam = new ReportImageSearch();
        PageParam pageParam = new PageParam();
        pageParam.setPageIndex(pageIndex);
        searchParam.setPageParam(pageParam);
        ReportImageSearchOptions options = new ReportImageSearchOptions();
        // Wraps the single keyword in a one-element list, the form the search options take.
        options.setKeyWords(Collections.singletonList(keyWord));
        searchParam.setSearchOption(options);
        // The response passes through ResultMapper around PageMapper around ReportImageMapper, so
        // the listener receives a Pagination of ReportImageModel.
        makeApiCall(ApiClient.getIndustryChainService().getIndustryReportImg(searchParam)
                .map(response -> new ResultMapper<>(new PageMapper<>(new ReportImageMapper())).map(response)),
                new OnResponseListener<Pagination<ReportImageModel>>() {
            @Override
            public void onNext(Pagination<ReportImageModel> pagination) {
                // A null page reaches the view as nothing at all, neither data nor error.
                if (pagination != null) {
                    List<ReportImageModel> list = pagination.getResultData();
                    if (isViewAttached()) {
                        getView().setData(list, pageIndex, pagination.getTotalCount());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base handling runs first, then the view hears of the failure for this
                // pageIndex if it is still attached.
                super.onError(t);
                if (isViewAttached()) {
                    getView().onLoadDataError(t, pageIndex);
                }
            }
        });
    }
}
