/*
 * Base presenter that runs RxJava API calls through RestManager and keeps every returned
 * subscription in one CompositeDisposable, which onDestroy clears so results stop reaching a
 * destroyed view. Subclasses call makeApiCall or addToDisposables while a view is attached.
 * convertResponse helps them re-wrap a response around a converted list.
 */
package cn.com.gardetix.modules.base.mvp;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.utils.RestManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RxPresenter<V extends MvpView> extends MvpPresenter<V> {
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A fresh RestManager is built for each call, and only the Disposable it returns is kept.
     */
    protected <T> void makeApiCall(Observable<Response<T>> observable, OnResponseListener<T> responseListener) {
        RestManager restManager = new RestManager();
        addToDisposables(restManager.makeApiCall(observable, responseListener));
    }

    protected void addToDisposables(Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription but leaves the container usable, unlike dispose.
        this.disposables.clear();
    }

    /**
     * Copies the code, message and success flag from originalRes to newRes; a null on either side
     * leaves newRes unchanged.
     */
    protected <S, T, D> void convertResponse(Response<S> originalRes, Response<T> newRes, List<D> newData) {
        if(originalRes == null || newRes == null) {
            return;
        }
        newRes.setResCode(originalRes.getResCode());
        newRes.setResMsg(originalRes.getResMsg());
        newRes.setSuccess(originalRes.isSuccess());
        S data = originalRes.getData();
        // Only paged data is rebuilt. For example, a page with index 2, size 10 and 35 in total
        // becomes a new Pagination with the same numbers and newData as its results. Any other
        // data leaves the data of newRes untouched.
        if(data instanceof Pagination) {
            Pagination pagination = (Pagination) data;
            Pagination newPagination = new Pagination<D>();
            newPagination.setPageIndex(pagination.getPageIndex());
            newPagination.setPageSize(pagination.getPageSize());
            newPagination.setTotalPage(pagination.getTotalPage());
            newPagination.setTotalCount(pagination.getTotalCount());
            newPagination.setSize(pagination.getSize());
            newPagination.setResultData(newData);
            // This is an unchecked cast, so T must accept a Pagination; a mismatch only surfaces
            // where the data is later read.
            newRes.setData((T)newPagination);
        }
    }
}
