/*
 * Paints a filled disc in the outside colour with a white disc of half its radius on top, both
 * centred in the view, which leaves a ring.
 */
package cn.com.gardetix.modules.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A coloured ring with a white centre: the legend mark of a chart series.
 */
public class RingView extends View {
    private final Paint outsidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint insidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outsidePaint.setColor(0xFF1E5AA8);
        insidePaint.setColor(0xFFFFFFFF);
    }

    public void setOutsideColor(int color) {
        outsidePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the shorter side; a 20×30 px view gives an outer radius of 10 and an
        // inner one of 5, so the ring is 5 px thick.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, outsidePaint);
        canvas.drawCircle(cx, cy, radius / 2f, insidePaint);
    }
}
