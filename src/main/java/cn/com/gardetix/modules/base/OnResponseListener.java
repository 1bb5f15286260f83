/*
 * Response callbacks with empty defaults that subclasses override as needed; errors go to
 * ApiErrorHandler by default.
 */
package cn.com.gardetix.modules.base;

import cn.com.gardetix.data.ApiErrorHandler;

import io.reactivex.disposables.Disposable;

public class OnResponseListener<T> {

    public void onStart(Disposable disposable) {
    }

    public void onNext(T t) {
    }

    /**
     * An override that skips super also skips this shared handling.
     */
    public void onError(Throwable t) {
        ApiErrorHandler.handleError(t);
    }

    public void onComplete() {
    }
}
