/*
 * Loads the image list for an image viewer from one of several sources: default report images, a
 * global keyword search, industry images, favorites, or the images linked to one report. It also
 * checks, adds and removes the collected state of a single image. Every image source ends in
 * setResponse, which sends the mapped list to the view or reports the failure. When isLoggedIn
 * finds a cached login response, the image requests ask for page 1 with a larger page size;
 * otherwise they ask for one 20-item page.
 */
package cn.com.gardetix.modules.report.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.mapper.ReportImageMapper;
import cn.com.gardetix.data.mapper.base.ListMapper;
import cn.com.gardetix.data.mapper.base.PageMapper;
import cn.com.gardetix.data.mapper.base.ResultMapper;
import cn.com.gardetix.data.model.ContextRequest;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.data.model.report.ReportImageModel;
import cn.com.gardetix.data.model.searchoptions.PageParam;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearch;
import cn.com.gardetix.data.model.searchoptions.ReportImageSearchOptions;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.report.mvpview.ReportImageViewerView;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportImageViewerPresenter extends RxPresenter<ReportImageViewerView> {

    /**
     * Page here is an item position, not a page number; getSearchOptions turns it into paging
     * values.
     */
    public void getDefaultImages(int page, String industryId) {
        setResponse(ApiClient.getReportService().getReportImageList(getSearchOptions(page, industryId))
                .map(response -> new ResultMapper<>(new PageMapper<>(new ReportImageMapper())).map(response)));
    }

    public void getGlobalSearchImages(int page, String keyword) {
        // When not logged in the request uses page/20 + 1 with a size of 20; for example, page 45
        // becomes page index 3. When logged in it uses page index 1 with a size of page + 100,
        // which is 145 for page 45.
        setResponse(ApiClient.getSearchService().getSearchReportImg(keyword, !isLoggedIn() ? page/20 + 1 : 1,
                isLoggedIn() ? page + 100 : 20)
                .map(response -> new ResultMapper<>(new PageMapper<>(new ReportImageMapper())).map(response)));
    }

    public void getIndustryImages(int page, String industryId) {
        setResponse(ApiClient.getIndustryChainService().getIndustryReportImg(getSearchOptions(page, industryId))
                .map(response -> new ResultMapper<>(new PageMapper<>(new ReportImageMapper())).map(response)));
    }

    /**
     * Always requests page 1 with a size of page + 100, whatever the login state; 9001 is passed
     * as the service expects it.
     */
    public void getFavoriteImages(int page) {
        setResponse(ApiClient.getPersonalService().getFavoriteList(9001, 1, page + 100)
                .map(response -> {
                    Pagination<Favorite> pagination = response.getData();
                    List<Favorite> list = pagination.getResultData();
                    // Each Favorite is reduced to its view report image, and a null result list
                    // leaves this list empty, so the mapped page has no images.
                    List imgList = new ArrayList<>();
                    if (list != null) {
                        for (Favorite favorite: list) {
                            imgList.add(favorite.getViewReportImg());
                        }
                    }
                    // The response is rebuilt by hand because its data holds Favorite items; the
                    // code, message, success flag and every paging field are copied so only the
                    // item type changes.
                    Response<Pagination<ReportImageModel>> result = new Response<>();
                    result.setResCode(response.getResCode());
                    result.setResMsg(response.getResMsg());
                    result.setSuccess(response.isSuccess());
                    Pagination<ReportImageModel> data = new Pagination<>();
                    data.setPageIndex(pagination.getPageIndex());
                    data.setPageSize(pagination.getPageSize());
                    data.setSize(pagination.getSize());
                    data.setTotalPage(pagination.getTotalPage());
                    data.setTotalCount(pagination.getTotalCount());
                    data.setResultData(new ListMapper<>(new ReportImageMapper()).map(imgList));
                    result.setData(data);

                    return result;
                }));
    }

    public void getReportDetailImages(int page, String reportId) {
        // Always page 1 with a size of page + 100, whatever the login state.
        setResponse(ApiClient.getReportService().getRelImg(reportId, 1, page + 100)
                .map(response -> new ResultMapper<>(new PageMapper<>(new ReportImageMapper())).map(response)));
    }

    public void checkCollect(String imgId) {
        // Only a successful answer reaches the view; on error the collected state on screen is
        // left unchanged.
        makeApiCall(ApiClient.getMainService().checkCollect(imgId, 9001), new OnResponseListener<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                if (isViewAttached()) {
                    getView().setCollectStatus(data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void collect(String imgId) {
        // The view receives true or false for both success and failure, so it can undo an
        // optimistic change to the collected state.
        makeApiCall(ApiClient.getMainService().collect(new ContextRequest(imgId, 9001)), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    getView().collectCompleted(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().collectCompleted(false);
                }
            }
        });
    }

    /**
     * Same pattern as collect, reported through cancelCollectCompleted.
     */
    public void cancelCollect(String imgId) {
        makeApiCall(ApiClient.getMainService().cancelCollect(imgId, 9001), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    getView().cancelCollectCompleted(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().cancelCollectCompleted(false);
                }
            }
        });
    }

    private ReportImageSearch getSearchOptions(int page, String industryId) {
        ReportImageSearch search = new ReportImageSearch();
        PageParam pageParam = new PageParam();
        // Converts an item position to a 1-based page of 20; for example, positions 0 to 19 map to
        // page 1 and position 20 to page 2.
        int pageIndex = page/20 + 1;
        // When logged in, one page starting at the top is fetched with size page + 100, so the
        // item at page and the 100 items after it are all in a single response.
        pageParam.setPageIndex(isLoggedIn() ? 1 : pageIndex);
        pageParam.setPageSize(isLoggedIn() ? page + 100 : 20);
        search.setPageParam(pageParam);
        ReportImageSearchOptions searchOption = null;
        // A null industryId sends no search option; otherwise the id is sent as the only keyword.
        if (industryId != null) {
            searchOption = new ReportImageSearchOptions();
            searchOption.setKeyWords(Collections.singletonList(industryId));
        }
        search.setSearchOption(searchOption);

        return search;
    }

    /**
     * Shared sink for every image source: a non-null page sends only its result list to setData,
     * and a null page produces no callback.
     */
    private void setResponse(Observable<Response<Pagination<ReportImageModel>>> observable) {
        makeApiCall(observable, new OnResponseListener<Pagination<ReportImageModel>>() {
            @Override
            public void onNext(Pagination<ReportImageModel> data) {
                if (data != null) {
                    List<ReportImageModel> list = data.getResultData();
                    if (isViewAttached()) {
                        getView().setData(list);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onFailure(e);
                }
            }
        });
    }

    /**
     * The user counts as logged in when a cached login response exists under LOGIN_RESPONSE; an
     * IOException from the cache is treated as logged out.
     */
    private boolean isLoggedIn() {
        String key = Constants.FileCacheKeys.LOGIN_RESPONSE;
        try {
            return Reservoir.contains(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
