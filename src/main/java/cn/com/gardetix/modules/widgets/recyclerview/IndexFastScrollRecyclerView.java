/*
 * Paints an index strip of the adapter's sections over the list's right edge and turns touches on
 * that strip into scrolls. sections() asks the adapter on every draw and every touch, so nothing
 * is drawn or intercepted while the adapter is not a SectionIndexer or has no sections. The strip
 * sits indexbarMargin in from the top, bottom and right and is indexbarWidth wide. Drawing and hit
 * testing both divide its height into equal slots, one per section.
 */
package cn.com.gardetix.modules.widgets.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with an index bar down its right edge. The letters are the sections of the
 * adapter (a SectionIndexer); touching a letter scrolls to its section.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float indexbarMargin;
    private float indexbarWidth;
    /**
     * Alpha of the strip's background, from 0 to 255; the default of 153 is 60 percent.
     */
    private int barAlpha = 153;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        indexbarMargin = 5 * density;
        indexbarWidth = 20 * density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        barPaint.setColor(Color.BLACK);
    }

    /**
     * @param colorRes a colour resource id
     */
    public void setIndexBarTextColor(int colorRes) {
        textPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setIndexTextSize(int sp) {
        textPaint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    /**
     * @param value 0 (clear) to 1 (opaque) for the bar's ground
     */
    public void setIndexBarTransparentValue(float value) {
        // Clamps to the range 0 to 1 before scaling, so 0.5 gives 127 and 2 gives 255.
        barAlpha = (int) (255 * Math.max(0f, Math.min(1f, value)));
        invalidate();
    }

    public void setIndexbarMargin(float dp) {
        indexbarMargin = dp * density;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    private Object[] sections() {
        Adapter adapter = getAdapter();
        if (adapter instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) adapter).getSections();
            return sections == null ? new Object[0] : sections;
        }
        return new Object[0];
    }

    private float barLeft() {
        return getWidth() - indexbarMargin - indexbarWidth;
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super.draw puts the strip over the rows and any decorations.
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        float top = indexbarMargin;
        float height = getHeight() - 2 * indexbarMargin;
        // At alpha 0 the background rectangle is skipped and only the letters are drawn.
        if (barAlpha > 0) {
            barPaint.setAlpha(barAlpha);
            canvas.drawRect(barLeft(), top, getWidth() - indexbarMargin, top + height, barPaint);
        }
        float step = height / sections.length;
        float x = barLeft() + indexbarWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            // Centres each label in its slot: ascent is negative, so subtracting half of ascent
            // plus descent moves the baseline down until the middle of the text meets the slot
            // centre.
            float y = top + step * i + step / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), x, y, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Taking the gesture at the down event inside the strip sends the following moves to
        // onTouchEvent instead of to the rows.
        if (e.getAction() == MotionEvent.ACTION_DOWN && inBar(e) && sections().length > 0) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Object[] sections = sections();
        if (sections.length > 0 && inBar(e) && e.getAction() != MotionEvent.ACTION_CANCEL) {
            float height = getHeight() - 2 * indexbarMargin;
            // Maps y to a slot. With a margin of 5, a height of 260 and 26 sections, each slot is
            // 10 tall, so y = 47 gives (47 - 5) / 10 = 4.
            int section = (int) ((e.getY() - indexbarMargin) / (height / sections.length));
            // Clamping covers a y on the bottom edge, which would otherwise give the section count
            // itself.
            section = Math.max(0, Math.min(sections.length - 1, section));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
            if (position >= 0) {
                LayoutManager manager = getLayoutManager();
                // With a LinearLayoutManager the section's row is brought to the top; otherwise it
                // is only scrolled into view.
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                } else {
                    scrollToPosition(position);
                }
            }
            // Moves inside the strip are consumed too, so dragging along it keeps jumping between
            // sections.
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean inBar(MotionEvent e) {
        // The test has no right bound, so the margin to the right of the strip also counts as a
        // hit.
        return e.getX() >= barLeft() && e.getY() >= indexbarMargin && e.getY() <= getHeight() - indexbarMargin;
    }
}
