/*
 * Supplies Matisse's picker with image loading through the app's generated Glide API. Thumbnails
 * load as square center-cropped bitmaps, full images as fit-centered high-priority loads, and GIFs
 * as animations.
 */
package cn.com.gardetix.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.com.gardetix.modules.widgets.GlideApp;

import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.impl.GlideEngine;

public class MatisseGlideEngine extends GlideEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap makes even a GIF thumbnail a still frame; passing resize for both sides gives a
        // square target for centerCrop.
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // GIF thumbnails reuse the still-bitmap path, so they are not animated in the grid.
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif decodes the source as an animated GIF; unlike loadImage, no fitCenter transform is
        // applied.
        GlideApp.with(context)
                .asGif()
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * true tells Matisse that GIFs can be shown animated.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
