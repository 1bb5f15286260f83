/*
 * Fetches system messages for one category page by page and reports them to a list view, and
 * separately tells the server which messages were read. getMessages asks for 20 items per page and
 * hands the view the result list, the page number and the total count; on failure it passes the
 * same page to onLoadDataError. Both requests go through makeApiCall from the base presenter, and
 * the view is touched only while isViewAttached() holds.
 */
package cn.com.gardetix.modules.message.presenter;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.message.SystemMessage;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

import java.util.List;

public class SystemSinglePresenter extends RxPresenter<ListMvpView<SystemMessage>> {

    public void getMessages(int category_id, final int page) {
        Observable<Response<Pagination<SystemMessage>>> observable = ApiClient.getMessageService().getSystemMessagesData(category_id, page, 20);
        makeApiCall(observable, new OnResponseListener<Pagination<SystemMessage>>() {
            @Override
            public void onNext(Pagination<SystemMessage> data) {
                // A null payload or a detached view shows nothing; the page from the request is
                // passed back so the view can tell which page the results belong to.
                if (isViewAttached() && data != null) {
                    getView().setData(data.getResultData(), page, data.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable t) {
                // The base handler runs before the view is told, with the page that failed.
                super.onError(t);
                if (isViewAttached()) getView().onLoadDataError(t, page);
            }
        });
    }

    /**
     * 系统消息 已阅读
     * @param messageIds
     * @param category_id
     */
    public void sysMessageRead(List<String> messageIds,int category_id) {
        // The category id is sent as its decimal string, e.g. 3 becomes "3"; the response is
        // ignored apart from the base error handling.
        Observable observable = ApiClient.getMessageService().getSysMessageRead(messageIds,String.valueOf(category_id));
        makeApiCall(observable, new OnResponseListener<Pagination<SystemMessage>>() {
            @Override
            public void onNext(Pagination<SystemMessage> data) {

            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }
}
