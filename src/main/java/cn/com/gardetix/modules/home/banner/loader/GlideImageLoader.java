/*
 * Displays banner images with Glide, decoding the source as a bitmap and loading it into the image
 * view that ShadowImageView wraps.
 */
package cn.com.gardetix.modules.home.banner.loader;

import android.content.Context;

import cn.com.gardetix.modules.widgets.GlideApp;
import cn.com.gardetix.modules.widgets.ShadowImageView;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ShadowImageView imageView) {
        GlideApp.with(context).asBitmap()
                .load(path)
                .into(imageView.getView());
    }
}
