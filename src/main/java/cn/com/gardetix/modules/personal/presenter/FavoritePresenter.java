/*
 * Loads one page of Favorite items, 20 per page, optionally narrowed by pagetype. The attached
 * list view receives the items, the requested page number and the total count, or the error
 * together with the page it belongs to.
 */
package cn.com.gardetix.modules.personal.presenter;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.personal.Favorite;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

public class FavoritePresenter extends RxPresenter<ListMvpView<Favorite>> {

    public FavoritePresenter() {
    }

    public void getData(final int pagetype, final int page) {
        // A pagetype of -1 is sent as null instead of a number, and any other value is passed
        // through unchanged.
        Observable<Response<Pagination<Favorite>>> observable = ApiClient.getPersonalService().getFavoriteList(pagetype == -1 ? null : pagetype, page, 20);
        makeApiCall(observable, new OnResponseListener<Pagination<Favorite>>() {
            @Override
            public void onNext(Pagination<Favorite> pagination) {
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
