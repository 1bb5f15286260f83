/*
 * Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting), which no registry here serves.
 * Charts only draw what the app gives them, so this keeps the values its drawing and the
 * app read back; written from the app's calls, with only the members it uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Text measuring and drawing helpers used by axis renderers. */
public abstract class Utils {

    public static FSize calcTextSize(Paint paint, String demoText) {
        Rect r = new Rect();
        if (demoText != null) {
            paint.getTextBounds(demoText, 0, demoText.length(), r);
        }
        return new FSize(r.width(), r.height());
    }

    /** Bounding box of a width x height rectangle turned by the given degrees. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double rad = Math.toRadians(degrees);
        float w = (float) (Math.abs(width * Math.cos(rad)) + Math.abs(height * Math.sin(rad)));
        float h = (float) (Math.abs(width * Math.sin(rad)) + Math.abs(height * Math.cos(rad)));
        return new FSize(w, h);
    }

    /** Draws text at (x, y), placed by the anchor fractions and turned by angleDegrees. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (text == null) return;
        float w = paint.measureText(text);
        float h = paint.getTextSize();
        c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) c.rotate(angleDegrees);
        c.drawText(text, -w * anchor.x, h * (1f - anchor.y), paint);
        c.restore();
    }
}
