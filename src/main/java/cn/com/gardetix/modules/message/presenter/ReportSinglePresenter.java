/*
 * Requests report messages in pages of 20 and hands each page to an attached ListMvpView with its
 * page number and the total count, or the error with that page. It also tells the server which
 * messages were read.
 */
package cn.com.gardetix.modules.message.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

import java.util.List;

public class ReportSinglePresenter extends RxPresenter<ListMvpView<SystemMessage>> {

    public void getMessages(final int page) {
        Observable observable = ApiClient.getMessageService().getReportData(page, 20);
        makeApiCall(observable, new OnResponseListener<Pagination<SystemMessage>>() {
            @Override
            public void onNext(Pagination<SystemMessage> systemMessagePagination) {
                if (isViewAttached() && systemMessagePagination != null) {
                    // The requested page, captured by the final parameter, is passed back with the
                    // rows and total count.
                    getView().setData(systemMessagePagination.getResultData(), page, systemMessagePagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Base handling runs first; the view hears of the error only while it is attached.
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }

    public void sysMessageRead(List<String> ids, int messageType) {
        // The message type travels as a string, e.g. 2 becomes "2"; neither success nor failure
        // touches the view.
        Observable observable = ApiClient.getMessageService().getSysMessageRead(ids, String.valueOf(messageType));
        makeApiCall(observable, new OnResponseListener<Pagination<SystemMessage>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Pagination<SystemMessage> systemMessagePagination) {

            }
        });
    }
}
