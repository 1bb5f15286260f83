/*
 * Fetches one report's detail through the report service and passes either the result or the error
 * to the attached ReportDetailView.
 */
package cn.com.gardetix.modules.report.adapter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.report.ReportDetail;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.report.mvpview.ReportDetailView;

public class ReportDetailPresenter extends RxPresenter<ReportDetailView> {
    public void getReportDetail(String reportId) {
        makeApiCall(ApiClient.getReportService().getReportDetail(reportId), new OnResponseListener<ReportDetail>() {
            @Override
            public void onNext(ReportDetail reportDetail) {
                // The request completes asynchronously, so the view may have detached by the time
                // it arrives; in that case the result is dropped rather than touching a missing
                // view.
                if (isViewAttached()) {
                    getView().setData(reportDetail);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, and then the view is told about
                // the failure, again only while it is attached.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onFailure(e);
                }
            }

        });
    }
}
