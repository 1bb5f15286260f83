/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** An axis: its range, label count and formatter, grid and limit lines. */
public abstract class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int gridColor = 0xFFA0A0A0;
    private float granularity = 1f;
    private int labelCount = 6;
    private IAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** No axis line is drawn here, so this changes nothing. */
    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The caller's formatter, or a plain number formatter when none was set. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            return new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
                }
            };
        }
        return valueFormatter;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fills the range from the data where the caller set no bound. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMin) axisMinimum = dataMin;
        if (!customMax) axisMaximum = dataMax;
    }

    /** Label positions: steps of range / labelCount, rounded up to the granularity. */
    public List<Float> getLabelPositions() {
        List<Float> positions = new ArrayList<>();
        float range = axisMaximum - axisMinimum;
        if (!(range > 0) || labelCount <= 0) return positions;
        float step = Math.max(granularity, range / labelCount);
        if (granularity > 0) step = (float) Math.ceil(step / granularity) * granularity;
        float first = granularity > 0 ? (float) Math.ceil(axisMinimum / granularity) * granularity : axisMinimum;
        for (float v = first; v <= axisMaximum + 1e-4f && positions.size() < 1000; v += step) {
            positions.add(v);
        }
        return positions;
    }

    /** The longest label the formatter gives over the label positions. */
    public String getLongestLabel() {
        String longest = "";
        for (float v : getLabelPositions()) {
            String text = getValueFormatter().getFormattedValue(v, this);
            if (text != null && text.length() > longest.length()) longest = text;
        }
        return longest;
    }
}
