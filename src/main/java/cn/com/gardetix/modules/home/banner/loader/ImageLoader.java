/*
 * Base for banner loaders that fixes the view type to ShadowImageView, so subclasses implement
 * only displayImage.
 */
package cn.com.gardetix.modules.home.banner.loader;

import android.content.Context;

import cn.com.gardetix.modules.widgets.ShadowImageView;

/**
 * 图片加载基类
 */
public abstract class ImageLoader implements ImageLoaderInterface<ShadowImageView> {
    @Override
    public ShadowImageView createImageView(Context context) {
        // Builds a new view on each call.
        ShadowImageView shadowImageView = new ShadowImageView(context);
        return shadowImageView;
    }
}
