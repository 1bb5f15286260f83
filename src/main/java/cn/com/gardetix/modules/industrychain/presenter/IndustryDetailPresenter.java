/*
 * Looks up the share image URL of an industry chain and either reports whether one exists or
 * downloads it for display. Both methods call the same service endpoint. checkShareImageExists
 * reduces the reply to whether the URL is non-empty, treating a failed request as no image.
 * getIndustryMapShareImage resolves the URL, loads it as a Bitmap through Glide using the Context
 * given to the constructor, and sends the bitmap or the load error to the view.
 */
package cn.com.gardetix.modules.industrychain.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.Response;
import cn.com.gardetix.data.service.IndustryChainService;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.modules.base.mvp.RxPresenter;
import cn.com.gardetix.modules.industrychain.mvpview.IndustryDetailView;
import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.utils.Utils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;

public class IndustryDetailPresenter extends RxPresenter<IndustryDetailView> {

    private IndustryChainService service;
    /**
     * Held for the presenter's lifetime; it is used only as the Glide request context.
     */
    private Context context;

    public IndustryDetailPresenter(Context context) {
        this.context = context;
        this.service = ApiClient.getIndustryChainService();
    }

    public void checkShareImageExists(String chainCode) {
        Observable<Response<String>> observable = service.getChainShareImage(chainCode);
        makeApiCall(observable, new OnResponseListener<String>() {
            @Override
            public void onNext(String url) {
                if (isViewAttached()) {
                    // An empty or null URL counts as no image.
                    getView().onShareImageExists(!TextUtils.isEmpty(url));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().onShareImageExists(false);
                }
            }
        });
    }

    /**
     * Two asynchronous steps run in sequence: the URL request, then the image load. Either step
     * can fail, and both failures reach the view through onShowIndustryMapImageError.
     */
    public void getIndustryMapShareImage(String chainCode) {
        Observable<Response<String>> observable = service.getChainShareImage(chainCode);
        makeApiCall(observable, new OnResponseListener<String>() {
            @Override
            public void onNext(String url) {
                if (!isViewAttached()) {
                    return;
                }

                // submit() runs the load without a view target, so the bitmap reaches the view
                // only through the listener. The listener checks attachment again because the load
                // finishes later than the URL request.
                GlideApp.with(context)
                        .asBitmap()
                        .load(Utils.getRealUrl(url))
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                if (isViewAttached()) {
                                    getView().onShowIndustryMapImageError(e);
                                }
                                // Returning false lets Glide continue its own failure handling
                                // after the view is notified.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (isViewAttached()) {
                                    getView().onShowIndustryMapImage(resource);
                                }
                                // Returning false lets Glide go on to deliver the resource as
                                // usual.
                                return false;
                            }
                        })
                        .submit();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().onShowIndustryMapImageError(e);
                }
            }
        });
    }
}
