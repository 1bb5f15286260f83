/*
 * Wraps one Bitmap passed at construction. The reference is kept as given and has no setter.
 */
package cn.com.gardetix.data.model.msgevent;

import android.graphics.Bitmap;

public class ImageDataEvent {
    private Bitmap bitmap;

    public ImageDataEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
