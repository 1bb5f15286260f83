/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Charts with an x axis and two y axes (bars, lines, both). Keeps the axes, the visible x window
 * and the options it draws with, and draws the bars and lines plainly; it does not zoom, scale or
 * drag, so those options are accepted and ignored.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer;
    private boolean drawGridBackground;
    private Drawable gridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE, visibleXRangeMinimum;
    private float requestedLowestX = -Float.MAX_VALUE;
    private float[] customViewPortOffsets;
    private float lowestVisibleX, visibleXRange = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Draws the given drawable behind the plot area (when the grid background is on). */
    public void setGridBackgroundResource(int resId) {
        gridBackground = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** The widest x range shown at once; the rest is out of view. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
        invalidate();
    }

    /** Scrolls the visible window so that it starts at x (kept within the axis range). */
    public void moveViewToX(float xValue) {
        requestedLowestX = xValue;
        invalidate();
    }

    /** Fixed offsets of the plot area, in pixels, instead of ones computed from the labels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    protected boolean isHorizontal() {
        return false;
    }

    protected BarData barData() {
        if (mData instanceof BarData) return (BarData) mData;
        if (mData instanceof CombinedData) return ((CombinedData) mData).getBarData();
        return null;
    }

    protected LineData lineData() {
        if (mData instanceof LineData) return (LineData) mData;
        if (mData instanceof CombinedData) return ((CombinedData) mData).getLineData();
        return null;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Lays out the axes, the visible window and the plot area for the current data and size. */
    protected void prepareAxes() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        BarData bars = barData();
        if (bars != null) {
            xMin -= bars.getBarWidth() / 2f;
            xMax += bars.getBarWidth() / 2f;
        }
        mXAxisRenderer.computeAxis(xMin, xMax);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE;
            for (IDataSet set : mData.getDataSets()) {
                if (set.getAxisDependency() != axis.getAxisDependency() || set.getEntryCount() == 0) continue;
                lo = Math.min(lo, set.getYMin());
                hi = Math.max(hi, set.getYMax());
            }
            if (lo > hi) {
                lo = mData.getYMin();
                hi = mData.getYMax();
            }
            lo = Math.min(0f, lo);
            axis.calculate(lo, hi <= lo ? lo + 1f : hi * 1.1f);
        }
        float full = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        visibleXRange = Math.max(Math.min(full, visibleXRangeMaximum), Math.min(full, visibleXRangeMinimum));
        if (!(visibleXRange > 0)) visibleXRange = 1f;
        lowestVisibleX = Math.max(mXAxis.getAxisMinimum(),
                Math.min(requestedLowestX, mXAxis.getAxisMaximum() - visibleXRange));

        if (customViewPortOffsets != null) {
            float[] o = customViewPortOffsets;
            mViewPortHandler.restrainViewPort(o[0], o[1], o[2], o[3]);
        } else {
            float labelRoom = dp(mAxisLeft.getTextSize()) * 4f;
            float xLabelRoom = (isHorizontal() ? mXAxis.mLabelRotatedWidth : mXAxis.mLabelRotatedHeight) + dp(mXAxis.getYOffset()) * 2f;
            float left = isHorizontal() ? xLabelRoom : (mAxisLeft.isEnabled() ? labelRoom : dp(5));
            float right = isHorizontal() ? dp(10) : (mAxisRight.isEnabled() ? labelRoom : dp(5));
            float bottom = isHorizontal() ? dp(mAxisRight.getTextSize()) * 2f : (mXAxis.isEnabled() ? xLabelRoom : dp(5));
            mViewPortHandler.restrainViewPort(left + dp(mExtraLeftOffset), dp(10 + mExtraTopOffset),
                    right + dp(mExtraRightOffset), bottom + dp(mExtraBottomOffset));
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            float range = axis.getAxisMaximum() - axis.getAxisMinimum();
            if (isHorizontal()) {
                getTransformer(axis.getAxisDependency()).prepareMatrixValuePx(axis.getAxisMinimum(), range, visibleXRange, lowestVisibleX);
            } else {
                getTransformer(axis.getAxisDependency()).prepareMatrixValuePx(lowestVisibleX, visibleXRange, range, axis.getAxisMinimum());
            }
        }
    }

    /** Pixel of the chart value (x, y) against the given axis. */
    protected MPPointF pixelFor(float x, float y, YAxis.AxisDependency dependency) {
        Transformer t = getTransformer(dependency);
        return isHorizontal() ? t.getPixelForValues(y, x) : t.getPixelForValues(x, y);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareAxes();
        float l = mViewPortHandler.contentLeft(), t = mViewPortHandler.contentTop();
        float r = mViewPortHandler.contentRight(), b = mViewPortHandler.contentBottom();
        if (drawGridBackground && gridBackground != null) {
            gridBackground.setBounds((int) l, (int) t, (int) r, (int) b);
            gridBackground.draw(canvas);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setPathEffect(null);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            paint.setColor(axis.getGridColor());
            for (float v : axis.getLabelPositions()) {
                MPPointF p = pixelFor(lowestVisibleX, v, axis.getAxisDependency());
                if (isHorizontal()) canvas.drawLine(p.x, t, p.x, b, paint);
                else canvas.drawLine(l, p.y, r, p.y, paint);
            }
        }
        canvas.save();
        canvas.clipRect(l, t, r, b);
        drawBars(canvas);
        drawLines(canvas);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(dp(line.getLineWidth()));
                float[] d = line.getDash();
                paint.setPathEffect(d == null ? null : new DashPathEffect(new float[]{d[0], d[1]}, d[2]));
                MPPointF p = pixelFor(lowestVisibleX, line.getLimit(), axis.getAxisDependency());
                if (isHorizontal()) canvas.drawLine(p.x, t, p.x, b, paint);
                else canvas.drawLine(l, p.y, r, p.y, paint);
                paint.setPathEffect(null);
            }
        }
        canvas.restore();
        mXAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas);
    }

    private void drawBars(Canvas canvas) {
        BarData bars = barData();
        if (bars == null) return;
        float half = bars.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : bars.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = (BarEntry) set.getEntryForIndex(i);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    paint.setColor(e.getYVals() != null ? set.getColor(k) : set.getColor(i));
                    MPPointF p1 = pixelFor(e.getX() - half, base, set.getAxisDependency());
                    MPPointF p2 = pixelFor(e.getX() + half, base + vals[k], set.getAxisDependency());
                    canvas.drawRect(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y), Math.max(p1.x, p2.x), Math.max(p1.y, p2.y), paint);
                    base += vals[k];
                }
            }
        }
    }

    private void drawLines(Canvas canvas) {
        LineData lines = lineData();
        if (lines == null) return;
        for (ILineDataSet set : lines.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            LineDataSet ls = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            MPPointF first = null, last = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                last = pixelFor(e.getX(), e.getY(), set.getAxisDependency());
                if (first == null) {
                    first = last;
                    path.moveTo(last.x, last.y);
                } else {
                    path.lineTo(last.x, last.y);
                }
            }
            if (ls != null && ls.isDrawFilledEnabled() && ls.getFillDrawable() != null) {
                IFillFormatter ff = ls.getFillFormatter();
                float fillY = ff == null ? getAxis(set.getAxisDependency()).getAxisMinimum()
                        : ff.getFillLinePosition(set, this instanceof LineDataProvider ? (LineDataProvider) this : null);
                float fillPx = pixelFor(lowestVisibleX, fillY, set.getAxisDependency()).y;
                Path fill = new Path(path);
                fill.lineTo(last.x, fillPx);
                fill.lineTo(first.x, fillPx);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                ls.getFillDrawable().setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                ls.getFillDrawable().draw(canvas);
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(ls == null ? 1f : ls.getLineWidth()));
            canvas.drawPath(path, paint);
            if (ls != null && ls.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(ls.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    MPPointF p = pixelFor(e.getX(), e.getY(), set.getAxisDependency());
                    canvas.drawCircle(p.x, p.y, dp(ls.getCircleRadius()) / 2f, paint);
                }
            }
        }
    }

    private void drawYLabels(Canvas canvas) {
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            for (float v : axis.getLabelPositions()) {
                String text = axis.getValueFormatter().getFormattedValue(v, axis);
                MPPointF p = pixelFor(lowestVisibleX, v, axis.getAxisDependency());
                float w = mTextPaint.measureText(text);
                if (isHorizontal()) {
                    float y = left ? mViewPortHandler.contentTop() - dp(2) : mViewPortHandler.contentBottom() + mTextPaint.getTextSize();
                    canvas.drawText(text, p.x - w / 2f, y, mTextPaint);
                } else {
                    float x = left ? mViewPortHandler.contentLeft() - w - dp(4) : mViewPortHandler.contentRight() + dp(4);
                    canvas.drawText(text, x, p.y + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        prepareAxes();
        float x0 = isHorizontal()
                ? lowestVisibleX + (mViewPortHandler.contentBottom() - y) / mViewPortHandler.contentHeight() * visibleXRange
                : lowestVisibleX + (x - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * visibleXRange;
        Highlight best = null;
        float bestDist = 0.5f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = entryForX(x0, i);
            if (e == null || Math.abs(e.getX() - x0) > bestDist) continue;
            bestDist = Math.abs(e.getX() - x0);
            int stack = -1;
            if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
                YAxis axis = getAxis(set.getAxisDependency());
                float range = axis.getAxisMaximum() - axis.getAxisMinimum();
                float v = isHorizontal()
                        ? axis.getAxisMinimum() + (x - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * range
                        : axis.getAxisMinimum() + (mViewPortHandler.contentBottom() - y) / mViewPortHandler.contentHeight() * range;
                float[] vals = ((BarEntry) e).getYVals();
                float sum = 0f;
                stack = vals.length - 1;
                for (int k = 0; k < vals.length; k++) {
                    sum += vals[k];
                    if (v <= sum) {
                        stack = k;
                        break;
                    }
                }
            }
            best = new Highlight(e.getX(), e.getY(), i, stack);
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        IDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        MPPointF p = pixelFor(h.getX(), h.getY(), set == null ? YAxis.AxisDependency.LEFT : set.getAxisDependency());
        return new float[]{p.x, p.y};
    }
}
