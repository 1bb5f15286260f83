/*
 * Loads pages of activity messages for a list view and reports read messages to the server.
 * getMessages requests a page of 20 rows. It hands the rows, the page number and the total count
 * to the attached ListMvpView, or the error together with that page. sysMessageRead fires a read
 * request whose reply is ignored.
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

public class ActivitySinglePresenter extends RxPresenter<ListMvpView<SystemMessage>> {

    public void getMessages(int type, final int page) {
        Observable observable = ApiClient.getMessageService().getActivityData(page, 20);
        makeApiCall(observable, new OnResponseListener<Pagination<SystemMessage>>() {
            @Override
            public void onNext(Pagination<SystemMessage> pagination) {
                // Results that arrive after the view detaches are dropped, as is a null page
                // object; the requested page is echoed back with the rows.
                if (isViewAttached() && pagination != null) {
                    getView().setData(pagination.getResultData(), page, pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, and then the view hears about the
                // failure for this page.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }

    public void sysMessageRead(List<String> ids, int messageType) {
        Observable observable = ApiClient.getMessageService().getSysMessageRead(ids, String.valueOf(messageType));
        makeApiCall(observable, new OnResponseListener<Pagination<SystemMessage>>() {
            @Override
            public void onError(Throwable e) {
                // Errors get only the base handling; the view is not told.
                super.onError(e);
            }

            @Override
            public void onNext(Pagination<SystemMessage> systemMessagePagination) {

            }
        });
    }
}
