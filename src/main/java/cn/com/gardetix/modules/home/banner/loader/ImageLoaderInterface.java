/*
 * Contract for banner image loading: one method creates the view and the other fills it from a
 * path, both sharing the view type T.
 */
package cn.com.gardetix.modules.home.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 图片加载接口
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    T createImageView(Context context);

    /**
     * 显示图片
     *
     * @param imageView 这里图片控件的类型由createImageView方法的返回类型决定
     */
    void displayImage(Context context, Object path, T imageView);
}
