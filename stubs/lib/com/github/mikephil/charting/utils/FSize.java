/*
 * Stand-in for MPAndroidChart's FSize (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.utils;

/** A width and height in pixels. */
public class FSize {

    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Instances are not pooled here, so there is nothing to give back. */
    public static void recycleInstance(FSize instance) {
    }
}
