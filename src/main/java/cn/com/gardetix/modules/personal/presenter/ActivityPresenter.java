/*
 * Loads one page of Activity items, 20 per page, through the inherited makeApiCall. On success the
 * attached list view gets the items, the requested page and the server's total count. On failure
 * it gets the error tagged with that same page.
 */
package cn.com.gardetix.modules.personal.presenter;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.personal.Activity;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

public class ActivityPresenter extends RxPresenter<ListMvpView<Activity>> {

    public ActivityPresenter() {
    }

    public void getData(final int page) {
        Observable<Response<Pagination<Activity>>> observable = ApiClient.getPersonalService().getActivityList(page, 20);
        makeApiCall(observable, new OnResponseListener<Pagination<Activity>>() {
            @Override
            public void onNext(Pagination<Activity> pagination) {
                // Both callbacks check isViewAttached, because the view may have been detached by
                // the time the response arrives. A null pagination is dropped.
                if (isViewAttached() && pagination != null) {
                    getView().setData(pagination.getResultData(), page, pagination.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable, page);
                }
            }


        });
    }
}
