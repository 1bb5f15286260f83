/*
 * A padded, centred text view with 10 sp text and a rounded, stroked background, which hides
 * itself whenever it is given no text.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small outlined tag (round, listing type) beside a deal; hidden while it has no text.
 */
public class LabelView extends AppCompatTextView {

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (4 * density);
        int padV = (int) (1 * density);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFF1E5AA8);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(2 * density);
        // The stroke is at least 1 px: a density of 0.75 truncates to 0 and is raised to 1.
        background.setStroke(Math.max(1, (int) density), 0xFF1E5AA8);
        setBackground(background);
    }

    /**
     * This is an overload for String, not an override: only calls with a String argument reach it,
     * and setText(CharSequence) leaves visibility untouched.
     */
    public void setText(String text) {
        super.setText(text);
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
