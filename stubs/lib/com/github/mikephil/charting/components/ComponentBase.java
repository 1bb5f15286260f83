/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** What every chart component keeps: on/off, text colour, size and offsets. */
public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /** No caller sets a typeface, so labels use the default one. */
    public Typeface getTypeface() {
        return null;
    }

    public void setXOffset(float offset) {
        xOffset = offset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
