package cn.com.gardetix.utils;

import cn.com.gardetix.data.ApiException;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.modules.base.OnResponseListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a service call: subscribes on the io scheduler, delivers on the main thread and unwraps
 * the Response envelope. A response that is not successful reaches onError as an ApiException
 * with the server's code and message; otherwise onNext gets its data, then onComplete runs.
 */
public class RestManager<T> {

    public Disposable makeApiCall(Observable<Response<T>> observable, final OnResponseListener<T> listener) {
        return observable
                .map(new Function<Response<T>, Response<T>>() {
                    @Override
                    public Response<T> apply(Response<T> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ApiException(response.getResCode(), response.getResMsg());
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        listener.onStart(disposable);
                    }
                })
                .subscribe(new Consumer<Response<T>>() {
                    @Override
                    public void accept(Response<T> response) {
                        // data 可能为 null
                        listener.onNext(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        listener.onComplete();
                    }
                });
    }
}
