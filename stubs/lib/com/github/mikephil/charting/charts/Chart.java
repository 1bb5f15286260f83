/*
 * Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the charts: a view that keeps its data, components, marker and listener. A tap selects
 * the value under it (highlight, marker, listener); without data it shows the no-data text.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet>> extends ViewGroup {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    private OnChartValueSelectedListener selectionListener;
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTextPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        mTextPaint.setColor(0xFF555555);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Re-reads the data's bounds after the caller changed it. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Animations are not played: the chart shows its final state at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** Sets the highlighted values (null clears them) without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        refreshMarker();
        invalidate();
    }

    /** Highlights the entry at x in the given data set, without telling the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = entryForX(x, dataSetIndex);
        highlightValues(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex, -1));
    }

    /** The highlighted entry, or null. */
    public Entry getHighlightedEntry() {
        if (mIndicesToHighlight == null) return null;
        Highlight h = mIndicesToHighlight[0];
        return entryForX(h.getX(), h.getDataSetIndex());
    }

    private void highlightValues(Highlight h) {
        highlightValues(h == null ? null : new Highlight[]{h});
    }

    /** Selects a value as a tap does: highlight, marker and listener. */
    protected void selectValue(Highlight h) {
        highlightValues(h);
        if (selectionListener == null) return;
        if (h == null) {
            selectionListener.onNothingSelected();
        } else {
            selectionListener.onValueSelected(entryForX(h.getX(), h.getDataSetIndex()), h);
        }
    }

    private void refreshMarker() {
        Entry e = getHighlightedEntry();
        if (mMarker != null && e != null) mMarker.refreshContent(e, mIndicesToHighlight[0]);
    }

    /** The entry of the data set whose x is nearest to x. */
    protected Entry entryForX(float x, int dataSetIndex) {
        if (mData == null) return null;
        IDataSet set = mData.getDataSetByIndex(dataSetIndex);
        if (set == null) return null;
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    /** The value under a tap at (x, y) in pixels, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectValue(getHighlightByTouchPoint(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                float w = mTextPaint.measureText(noDataText);
                canvas.drawText(noDataText, (getWidth() - w) / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        Entry e = getHighlightedEntry();
        if (mMarker != null && e != null) {
            float[] pos = getMarkerPosition(mIndicesToHighlight[0]);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** Draws the data (called only when there is some). */
    protected abstract void drawChart(Canvas canvas);

    /** Pixel position of a highlighted value, where its marker points. */
    protected abstract float[] getMarkerPosition(Highlight h);
}
