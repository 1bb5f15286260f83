package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A banner picture inside a ShadowLayout; getView is the inner image the loaders draw into.
 */
public class ShadowImageView extends ShadowLayout {
    private final ImageView imageView;

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClipToOutline(true);
    }

    public ImageView getView() {
        return imageView;
    }
}
