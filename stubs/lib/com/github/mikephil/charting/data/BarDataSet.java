/*
 * Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars, plain or stacked. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** A selected bar is not drawn apart, so this changes nothing. */
    public void setHighLightColor(int color) {
    }
}
