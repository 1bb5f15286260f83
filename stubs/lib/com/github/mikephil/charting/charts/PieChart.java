/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** A pie (ring) chart with a centre text; slices start at the rotation angle, clockwise. */
public class PieChart extends Chart<PieData> {

    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSizeDp = 12f;
    private float rotationAngle = 270f;
    private float holeRadiusPercent = 50f;
    private int holeColor = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slices carry no value labels here, so this and setDrawSliceText change nothing. */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawSliceText(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSizeDp = sizeDp;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    private PieDataSet set() {
        return mData == null ? null : mData.getDataSetByIndex(0);
    }

    private float total() {
        float sum = 0f;
        PieDataSet set = set();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }

    private RectF circle() {
        float shift = set() == null ? 0f : set().getSelectionShift() * getResources().getDisplayMetrics().density;
        float r = Math.min(getWidth(), getHeight()) / 2f - shift;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    /** Index of a slice; highlights of a pie use it as their x. */
    private int highlightedIndex() {
        return mIndicesToHighlight == null ? -1 : (int) mIndicesToHighlight[0].getX();
    }

    @Override
    public void highlightValue(float x, int dataSetIndex) {
        PieDataSet set = set();
        int i = (int) x;
        if (set == null || i < 0 || i >= set.getEntryCount()) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{new Highlight(i, set.getEntryForIndex(i).getY(), dataSetIndex, -1)});
        }
    }

    @Override
    public com.github.mikephil.charting.data.Entry getHighlightedEntry() {
        PieDataSet set = set();
        int i = highlightedIndex();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }

    @Override
    protected com.github.mikephil.charting.data.Entry entryForX(float x, int dataSetIndex) {
        PieDataSet set = set();
        int i = (int) x;
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF c = circle();
        float dx = x - c.centerX(), dy = y - c.centerY();
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > c.width() / 2f || dist < c.width() / 2f * holeRadiusPercent / 100f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float total = total(), acc = 0f;
        PieDataSet set = set();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (angle <= acc) return new Highlight(i, set.getEntryForIndex(i).getY(), 0, -1);
        }
        return null;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = set();
        RectF c = circle();
        float total = total();
        float start = rotationAngle;
        float shift = set.getSelectionShift() * getResources().getDisplayMetrics().density;
        float hole = c.width() / 2f * holeRadiusPercent / 100f;
        // each slice is a ring segment from the hole to the rim, so the hole stays see-through
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            float outer = c.width() / 2f + (i == highlightedIndex() ? shift : 0f);
            paint.setColor(set.getColor(i));
            paint.setStrokeWidth(outer - hole);
            float mid = (outer + hole) / 2f;
            canvas.drawArc(new RectF(c.centerX() - mid, c.centerY() - mid, c.centerX() + mid, c.centerY() + mid),
                    start, sweep, false, paint);
            start += sweep;
        }
        // This stub draws only the hole, whereas MPAndroidChart by default also draws a
        // semi-transparent ring just outside the hole.
        if (hole > 0 && Color.alpha(holeColor) > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(c.centerX(), c.centerY(), hole, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            tp.setTextSize(centerTextSizeDp * getResources().getDisplayMetrics().density);
            // The centre text here is always black, whereas MPAndroidChart lets its colour be set
            // and uses black only as the default.
            tp.setColor(0xFF000000);
            int width = (int) Math.max(1, hole * 1.4f);
            StaticLayout layout = new StaticLayout(centerText, tp, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(c.centerX() - width / 2f, c.centerY() - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        RectF c = circle();
        float total = total(), start = rotationAngle;
        PieDataSet set = set();
        int index = (int) h.getX();
        for (int i = 0; i < index && total > 0; i++) start += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
        float mid = start + (total > 0 ? Math.abs(set.getEntryForIndex(index).getY()) / total * 180f : 0f);
        float r = c.width() / 2f;
        return new float[]{(float) (c.centerX() + r * Math.cos(Math.toRadians(mid))),
                (float) (c.centerY() + r * Math.sin(Math.toRadians(mid)))};
    }
}
