/*
 * Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels inside a view port, linearly over the given value ranges. */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1f : deltaY;
    }

    /** Pixel position of the value (x, y). */
    public MPPointF getPixelForValues(float x, float y) {
        float px = viewPortHandler.contentLeft() + (x - xMin) / xRange * viewPortHandler.contentWidth();
        float py = viewPortHandler.contentBottom() - (y - yMin) / yRange * viewPortHandler.contentHeight();
        return new MPPointF(px, py);
    }
}
