/*
 * Draws chartData as a polyline scaled into the padded content box, with the lowest value at the
 * bottom and the highest at the top, and clips fillDrawable to the region under the line. Each
 * setter stores its value and calls invalidate, so the next onDraw rebuilds both reused paths from
 * the current data. A null list becomes empty, and fewer than two points draw nothing.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The small price chart of a rate row: the points of chartData joined by a line in chartColor,
 * scaled to the view's bounds (the lowest value at the bottom, the highest at the top), with
 * fillDrawable drawn under the line. Written from its callers (RateViewHolder,
 * SkeletonViewHolder).
 */
public class ChartView extends View {

    private List<Float> chartData = Collections.emptyList();
    private int chartColor;
    private Drawable fillDrawable;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Path fillPath = new Path();

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke, turned into pixels by the screen density.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public List<Float> getChartData() {
        return chartData;
    }

    public void setChartData(List<Float> chartData) {
        // Storing an empty list for null means onDraw's size check never meets a null list.
        this.chartData = chartData != null ? chartData : Collections.<Float>emptyList();
        invalidate();
    }

    public int getChartColor() {
        return chartColor;
    }

    public void setChartColor(int chartColor) {
        this.chartColor = chartColor;
        invalidate();
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A line needs two points, and a zero or negative content size leaves nothing to scale
        // into.
        if (chartData.size() < 2 || width <= 0 || height <= 0) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Float value : chartData) {
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        // A flat series has a range of 0. Using 1 instead avoids dividing by zero and puts every
        // point on the bottom edge.
        float range = max - min == 0 ? 1 : max - min;
        float step = (float) width / (chartData.size() - 1);
        linePath.reset();
        for (int i = 0; i < chartData.size(); i++) {
            float x = getPaddingLeft() + i * step;
            // Example with no padding, width 100, height 50 and data 1, 3, 2: min is 1, range is 2
            // and step is 50, so the points are (0, 50), (50, 0) and (100, 25).
            float y = getPaddingTop() + height * (1 - (chartData.get(i) - min) / range);
            if (i == 0) {
                linePath.moveTo(x, y);
            } else {
                linePath.lineTo(x, y);
            }
        }
        if (fillDrawable != null) {
            // The fill follows the line, runs to the bottom-right and bottom-left corners and
            // closes, so it covers only the area beneath the curve.
            fillPath.set(linePath);
            fillPath.lineTo(getPaddingLeft() + width, getPaddingTop() + height);
            fillPath.lineTo(getPaddingLeft(), getPaddingTop() + height);
            fillPath.close();
            // save and restore keep the clip from also cutting the line drawn afterwards.
            canvas.save();
            canvas.clipPath(fillPath);
            fillDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
            fillDrawable.draw(canvas);
            canvas.restore();
        }
        // The colour is applied here on each draw because setChartColor only stores it.
        linePaint.setColor(chartColor);
        canvas.drawPath(linePath, linePaint);
    }
}
