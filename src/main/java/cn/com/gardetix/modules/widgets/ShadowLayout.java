package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container that lifts its content with a soft shadow (an elevation on a white rounded ground).
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setElevation(3 * density);
        if (getBackground() == null) {
            android.graphics.drawable.GradientDrawable ground = new android.graphics.drawable.GradientDrawable();
            ground.setColor(0xFFFFFFFF);
            ground.setCornerRadius(4 * density);
            setBackground(ground);
        }
    }
}
