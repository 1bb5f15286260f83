/*
 * An edit text that checks each finger lift against the area of its right compound drawable. When
 * a listener is set, a lift there is reported to it instead of being passed on.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search input whose right-hand drawable (e.g. a clear or search icon) reports taps to a
 * listener.
 */
public class SearchEditText extends AppCompatEditText {

    /**
     * Told when the drawable on the right of the input is tapped.
     */
    public interface OnDrawableRightListener {
        void onDrawableRightClick(View view);
    }

    private OnDrawableRightListener onDrawableRightListener;

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDrawableRightListener(OnDrawableRightListener listener) {
        this.onDrawableRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onDrawableRightListener != null) {
            // Index 2 of getCompoundDrawables is the right drawable.
            Drawable right = getCompoundDrawables()[2];
            // The hit area runs from the drawable's left edge to the view's right edge, so with
            // width 300, right padding 10 and a 24 px icon, a hit needs x ≥ 266.
            if (right != null && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
                onDrawableRightListener.onDrawableRightClick(this);
                // Consuming the lift keeps the edit text from handling it; the earlier down event
                // still went to super.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
