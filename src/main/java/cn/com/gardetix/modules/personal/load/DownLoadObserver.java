package cn.com.gardetix.modules.personal.load;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a DownloadManager download. It keeps the latest progress in downloadInfo, so
 * onComplete can reach the finished file; subclasses override what they show.
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {

    /** The latest progress received, null until the first onNext. */
    protected DownloadInfo downloadInfo;
    protected Disposable disposable;

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(@NonNull DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
