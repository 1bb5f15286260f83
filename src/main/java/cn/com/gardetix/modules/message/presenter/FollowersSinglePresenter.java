/*
 * Loads the follower messages for one company and passes them to an attached ListMvpView.
 */
package cn.com.gardetix.modules.message.presenter;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.message.FollowersMessage;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

import java.util.List;

public class FollowersSinglePresenter extends RxPresenter<ListMvpView<FollowersMessage>> {

    public void getMessages(final String companyId, final int page) {
        // The page is sent to the service, but the reply is a plain list with no total count.
        Observable observable = ApiClient.getMessageService().getFollowerMessagesByCompanyId(companyId, page);
        makeApiCall(observable, new OnResponseListener<List<FollowersMessage>>() {
            @Override
            public void onNext(List<FollowersMessage> data) {
                if (isViewAttached() && data != null) {
                    // The view always gets page 1 and total 1, whatever page was asked for; a
                    // request for page 3 is reported as page 1.
                    getView().setData(data, 1, 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    // Errors are likewise reported against page 1.
                    getView().onLoadDataError(e, 1);
                }
            }
        });
    }
}
