/*
 * View contract for a map image: a Bitmap on success, a throwable on failure, and a flag saying
 * whether a share image exists.
 */
package cn.com.gardetix.modules.industrychain.mvpview;

import android.graphics.Bitmap;

import cn.com.gardetix.modules.base.mvp.MvpView;

public interface IndustryDetailView extends MvpView {

    void onShowIndustryMapImage(Bitmap data);

    void onShowIndustryMapImageError(Throwable error);
    void onShareImageExists(boolean exists);
}
