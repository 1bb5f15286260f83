/*
 * Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.utils;

/** The chart's content area: the view size less the offsets. */
public class ViewPortHandler {

    private float width;
    private float height;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public void setChartDimens(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public float contentLeft() {
        return offsetLeft;
    }

    public float contentTop() {
        return offsetTop;
    }

    public float contentRight() {
        return width - offsetRight;
    }

    public float contentBottom() {
        return height - offsetBottom;
    }

    public float contentWidth() {
        return contentRight() - contentLeft();
    }

    public float contentHeight() {
        return contentBottom() - contentTop();
    }
}
