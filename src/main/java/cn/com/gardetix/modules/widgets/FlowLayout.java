/*
 * Measures and places visible children in rows that wrap when the next child would pass the usable
 * width, with density-scaled gaps between items and between rows. onMeasure records the row count
 * in lineCount and sums the heights of the rows that will show; onLayout repeats the same wrap
 * test to place them, so the two tests must stay in step. In single-line mode, rows after the
 * first are still measured and counted but are laid out at zero size.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right and wraps them onto new lines. In single-line mode only the
 * first line is shown; getLineCount still tells how many lines all children need.
 */
public class FlowLayout extends ViewGroup {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private boolean singleLine;
    /**
     * The number of rows all visible children need, set by the last onMeasure; read it only after
     * a measure pass.
     */
    private int lineCount;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (6 * density);
    }

    public int getLineCount() {
        return lineCount;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width never wraps, so all children go on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int shownHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child always opens a row; later ones wrap once the row plus a gap plus the
            // child is too wide. With maxWidth 300 and 8 px gaps, three 100 px children give 100,
            // then 208, and then 316 wraps the third.
            if (lines == 0 || lineWidth + horizontalSpacing + w > maxWidth) {
                // 换行
                if (lines > 0 && (!singleLine || lines == 1)) {
                    // Adds the row just finished, with a row gap unless it was the first row; in
                    // single-line mode only the first row is added.
                    shownHeight += lineHeight + (lines > 1 ? verticalSpacing : 0);
                }
                lines++;
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += horizontalSpacing + w;
                lineHeight = Math.max(lineHeight, h);
            }
            widest = Math.max(widest, lineWidth);
        }
        // Closes the last row the same way, so two rows give h1 + gap + h2, and single-line mode
        // gives h1 alone.
        if (lines > 0 && (!singleLine || lines == 1)) {
            shownHeight += lineHeight + (lines > 1 ? verticalSpacing : 0);
        }
        lineCount = lines;

        // EXACTLY keeps the given width; AT_MOST takes the widest row plus padding, capped at the
        // limit; UNSPECIFIED takes that sum uncapped.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (line == 0) {
                line = 1;
            } else if (x + w > maxRight) {
                line++;
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            // Children beyond the first row get an empty rectangle, so they draw nothing while
            // keeping their place in the child list.
            if (singleLine && line > 1) {
                // 单行模式下隐藏第一行以后的子视图
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
