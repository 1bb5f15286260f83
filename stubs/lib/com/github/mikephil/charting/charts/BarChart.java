/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** A bar chart. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The x range always has room for the outer bars' halves, so this changes nothing. */
    public void setFitBars(boolean enabled) {
    }
}
