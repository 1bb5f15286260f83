/*
 * Stand-in for MPAndroidChart's XAxisRendererHorizontalBarChart (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** X-axis labels of a horizontal bar chart: the x axis runs down the left side. */
public class XAxisRendererHorizontalBarChart extends XAxisRenderer {

    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarChart chart) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float x = mViewPortHandler.contentLeft() - mXAxis.getXOffset();
        MPPointF anchor = new MPPointF(1f, 0.5f);
        for (float v : mXAxis.getLabelPositions()) {
            // x values run along the vertical: the transformer gives them as the y pixel
            float y = mTrans.getPixelForValues(0f, v).y;
            if (y < mViewPortHandler.contentTop() - 1 || y > mViewPortHandler.contentBottom() + 1) continue;
            drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), x, y, anchor, mXAxis.getLabelRotationAngle());
        }
    }
}
