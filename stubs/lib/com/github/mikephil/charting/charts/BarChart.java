/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values the callers set and can
 * hand them back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** A bar chart. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether the x range is widened so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }
}
