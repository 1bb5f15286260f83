/*
 * Builds a centred vertical column of two text views in code, a value that starts as "0" above a
 * title read from the app:title attribute, and switches both text colours together with the
 * enabled and clickable state.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.gardetix.R;

/**
 * One cell of a figures grid: a value over its title (app:title). A disabled cell is greyed out
 * and takes no clicks.
 */
public class GridItemView extends LinearLayout {
    private final TextView valueView;
    private final TextView titleView;

    public GridItemView(Context context) {
        this(context, null);
    }

    public GridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        valueView.setText("0");
        valueView.setGravity(Gravity.CENTER);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Styled attributes are read after both views exist so the title can be set; recycle
        // releases the TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridItemView);
        titleView.setText(a.getString(R.styleable.GridItemView_title));
        a.recycle();
        // Applies the enabled colours at start, since the text views are created without them.
        setEnable(true);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    /**
     * Use this rather than setEnabled, which on its own leaves the colours and clickability
     * unchanged; when disabled, both texts get the same grey.
     */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
        valueView.setTextColor(enable ? 0xFF1E5AA8 : 0xFF999999);
        titleView.setTextColor(enable ? 0xFF333333 : 0xFF999999);
    }
}
