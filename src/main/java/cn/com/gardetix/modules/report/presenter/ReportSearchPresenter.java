/*
 * Fetches hot words and search history for report search and for image search, and clears either
 * history. The report and image versions call different ReportService endpoints but the same view
 * callbacks, so the view cannot tell which version answered and should call only one set at a
 * time. No failure is passed to the view; the screen keeps what it showed before.
 */
package cn.com.gardetix.modules.report.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.search.SearchHistory;
import cn.com.gardetix.data.service.ReportService;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.report.mvpview.ReportSearchView;

import java.util.List;

public class ReportSearchPresenter extends RxPresenter<ReportSearchView>{

    private ReportService reportService = ApiClient.getReportService();

    /**
     * The data is passed to the view even when it is null.
     */
    public void getHotWords(){
        makeApiCall(reportService.getHotWords(), new OnResponseListener<List<String>>() {
            @Override
            public void onNext(List<String> data) {
                if (isViewAttached()) {
                    getView().setHotWords(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void getHistory(){
        makeApiCall(reportService.getHistory(), new OnResponseListener<List<SearchHistory>>() {
            @Override
            public void onNext(List<SearchHistory> data) {
                if (isViewAttached()) {
                    getView().setHistory(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The view is told only on success, so a failed clear leaves the shown history in place.
     */
    public void clearHistory(){
        makeApiCall(reportService.clearHistory(), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    getView().onClearHistorySuccessful();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Image version of getHotWords; results go through the same setHotWords callback.
     */
    public void getImgHotWords(){
        makeApiCall(reportService.getImgHotWords(), new OnResponseListener<List<String>>() {
            @Override
            public void onNext(List<String> data) {
                if (isViewAttached()) {
                    getView().setHotWords(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Image version of getHistory, sharing the setHistory callback.
     */
    public void getImgHistory(){
        makeApiCall(reportService.getImgHistory(), new OnResponseListener<List<SearchHistory>>() {
            @Override
            public void onNext(List<SearchHistory> data) {
                if (isViewAttached()) {
                    getView().setHistory(data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Image version of clearHistory, sharing the onClearHistorySuccessful callback.
     */
    public void clearImgHistory(){
        makeApiCall(reportService.clearImgHistory(), new OnResponseListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    getView().onClearHistorySuccessful();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
