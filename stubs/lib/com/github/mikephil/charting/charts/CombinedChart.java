/*
 * Stand-in for MPAndroidChart's CombinedChart (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

/** Bars and a line in one chart. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider {

    /** Which kind of data is drawn first. */
    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Bars are always drawn before lines, so this changes nothing. */
    public void setDrawOrder(DrawOrder[] order) {
    }

    public CombinedData getCombinedData() {
        return mData;
    }
}
