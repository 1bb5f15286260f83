/*
 * Fetches follower messages in pages of 20 and delivers each page to an attached ListMvpView, with
 * its number and the server's total count. Failures go to the view together with the page that
 * failed.
 */
package cn.com.gardetix.modules.message.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

import java.util.List;

public class FollowerPresenter extends RxPresenter<ListMvpView<FollowersMessage>> {
    public void getData(final int page) {
        Observable observable = ApiClient.getMessageService().getFollowerMessages(page, 20);
        makeApiCall(observable, new OnResponseListener<Pagination<FollowersMessage>>() {
            @Override
            public void onNext(Pagination<FollowersMessage> followersMessagePagination) {
                // A reply that arrives after the view detaches is ignored, as is a null
                // pagination.
                if (isViewAttached() && followersMessagePagination != null) {
                    List<FollowersMessage> hotServicesList = followersMessagePagination.getResultData();
                    getView().setData(hotServicesList, page, followersMessagePagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view is notified.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onLoadDataError(e, page);
                }
            }
        });
    }
}
