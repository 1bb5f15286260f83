/*
 * Fetches all attention folders in a single unpaged request and shows them in the list view as
 * page 1, or reports the error against page 1.
 */
package cn.com.gardetix.modules.personal.presenter;

import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.entities.FoldersItem;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.ListMvpView;
import cn.com.gardetix.modules.base.mvp.RxPresenter;

import io.reactivex.Observable;

import java.util.List;

public class FollowerPresenter extends RxPresenter<ListMvpView<FoldersItem>> {

    public FollowerPresenter() {
    }

    public void getAllFolders() {
        Observable<Response<List<FoldersItem>>> observable = ApiClient.getEntitiesService().getAttentionFolders();
        makeApiCall(observable, new OnResponseListener<List<FoldersItem>>() {
            @Override
            public void onNext(List<FoldersItem> resultData) {
                if (isViewAttached() && resultData != null) {
                    // With no paging the total count is the list size, so 7 folders arrive as page
                    // 1 with a total of 7 and the view treats the list as complete. A null list or
                    // a detached view drops the result.
                    getView().setData(resultData, 1, resultData.size());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isViewAttached()) {
                    getView().onLoadDataError(throwable, 1);
                }
            }
        });
    }
}
