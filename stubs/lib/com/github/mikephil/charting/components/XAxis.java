/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values the callers set and can
 * hand them back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.components;

/** The x axis: where its labels go, their rotation, and the label sizes a renderer computes. */
public class XAxis extends AxisBase {

    /** Where the x labels are drawn. */
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public int mLabelRotatedWidth = 1;
    public int mLabelRotatedHeight = 1;

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
