/*
 * Stand-in for the circular-progress-bar library's view (com.budiyev.android:circular-progress-bar),
 * which no registry here serves: a ring whose arc shows progress out of the maximum (100 unless set).
 */
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a fixed light-grey ring and a green arc 4 px wide, starting at the top, without the colour
 * and stroke-width settings or XML attributes the library offers.
 */
public class CircularProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float maximum = 100f;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(2f, 2f, getWidth() - 2f, getHeight() - 2f);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(bounds, paint);
        paint.setColor(Color.rgb(46, 160, 67));
        canvas.drawArc(bounds, -90f, 360f * Math.min(progress, maximum) / maximum, false, paint);
    }
}
