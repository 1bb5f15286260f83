/*
 * Pages through SystemMessageData items 20 at a time for a ListMvpView. While the view is
 * attached, it passes the rows, page and total count, and it reports errors together with the
 * page. sysMessageRead marks ids read for a message type and takes no action on the reply.
 */
package cn.com.gardetix.modules.message.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.message.SystemMessageData;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

import java.util.List;

public class SystemPresenter extends RxPresenter<ListMvpView<SystemMessageData>> {
    public void getData(final int page) {
        Observable observable = ApiClient.getMessageService().getSystemMessages(page, 20);
        makeApiCall(observable, new OnResponseListener<Pagination<SystemMessageData>>() {
            @Override
            public void onNext(Pagination<SystemMessageData> systemMessagePagination) {
                // Results that arrive after the view has detached are skipped, as is a null
                // pagination.
                if (isViewAttached() && systemMessagePagination != null) {
                    List<SystemMessageData> hotServicesList = systemMessagePagination.getResultData();
                    getView().setData(hotServicesList, page, systemMessagePagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Error handling in the base listener runs before the view is notified.
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }

    public void sysMessageRead(List<String> ids, int messageType) {
        Observable observable = ApiClient.getMessageService().getSysMessageRead(ids, String.valueOf(messageType));
        // The reply is typed as Object and discarded; errors get only the base handling.
        makeApiCall(observable, new OnResponseListener<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object object) {

            }
        });
    }
}
