/*
 * Stand-in for the MPAndroidChart library (with the shimmer calls of the build the app used), which
 * no registry here serves: only the members the project calls. A plain renderer: the first data
 * set's line (and its fill) scaled to the view, the right axis' limit lines, and the markers at the
 * highlighted entry; a touch highlights the entry nearest the finger and tells the listeners.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, it draws only the first data set's line and fill, with no axes, labels,
 * grid, legend, description or entry circles, uses the whole view for the plot, and never zooms or
 * pans; the scale, pinch and shimmer calls draw or change nothing.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<MarkerView> markers = new ArrayList<>();
    private LineData data;
    private Highlight highlight;
    private Entry highlighted;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectedListener;
    /**
     * The library shows its own no-data message by default; here an empty text means nothing is
     * drawn.
     */
    private String noDataText = "";
    private boolean shimmering;
    private int shimmerColor;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setShimmerAnimationDuration(int duration) {
    }

    public void setShimmerMaskWidth(float width) {
    }

    public void setShimmerAngle(int angle) {
    }

    public void setShimmerColor(int color) {
        shimmerColor = color;
    }

    public void startShimmerAnimation() {
        shimmering = true;
        invalidate();
    }

    public void stopShimmerAnimation() {
        shimmering = false;
        invalidate();
    }

    public boolean isShimmering() {
        return shimmering;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setMarker(List<? extends MarkerView> markerViews) {
        markers.clear();
        markers.addAll(markerViews);
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private LineDataSet dataSet() {
        return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0);
    }

    /** Highlights the entry at the highlight's x, or clears the highlight when it is null. */
    public void highlightValue(Highlight h, boolean callListener) {
        LineDataSet set = dataSet();
        Entry entry = null;
        if (h != null && set != null) {
            for (Entry e : set.getEntries()) {
                if (e.getX() == h.getX()) {
                    entry = e;
                    break;
                }
            }
        }
        highlight = entry == null ? null : h;
        highlighted = entry;
        if (callListener && selectedListener != null) {
            if (entry == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    private float[] bounds(List<Entry> entries) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        // Unlike the library, limit lines widen the value range here, and only the left axis' top
        // space is added, with no bottom space, where the library pads both ends by 10% by
        // default.
        for (LimitLine line : axisRight.getLimitLines()) {
            minY = Math.min(minY, line.getLimit());
            maxY = Math.max(maxY, line.getLimit());
        }
        float range = maxY - minY;
        maxY += range * axisLeft.getSpaceTop() / 100f;
        return new float[]{minX, maxX == minX ? minX + 1 : maxX, minY, maxY == minY ? minY + 1 : maxY};
    }

    private float px(float x, float[] b) {
        return (x - b[0]) / (b[1] - b[0]) * getWidth();
    }

    private float py(float y, float[] b) {
        return getHeight() - (y - b[2]) / (b[3] - b[2]) * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LineDataSet set = dataSet();
        if (set == null || set.getEntries().isEmpty()) {
            if (!noDataText.isEmpty()) {
                paint.setColor(0xFF000000);
                canvas.drawText(noDataText, 0, getHeight() / 2f, paint);
            }
            return;
        }
        float[] b = bounds(set.getEntries());
        Path line = new Path();
        for (Entry e : set.getEntries()) {
            if (line.isEmpty()) {
                line.moveTo(px(e.getX(), b), py(e.getY(), b));
            } else {
                line.lineTo(px(e.getX(), b), py(e.getY(), b));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // Closes the fill along the view's bottom edge, where the library's default fill
            // formatter closes it at a y value it picks, such as zero or an axis bound.
            fill.lineTo(getWidth(), getHeight());
            fill.lineTo(0, getHeight());
            fill.close();
            Drawable drawable = set.getFillDrawable();
            int save = canvas.save();
            canvas.clipPath(fill);
            if (drawable != null) {
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(canvas);
            } else {
                canvas.drawColor(set.getFillColor());
            }
            canvas.restoreToCount(save);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(line, paint);
        for (LimitLine limit : axisRight.getLimitLines()) {
            paint.setColor(limit.getLineColor());
            paint.setStrokeWidth(limit.getLineWidth());
            paint.setPathEffect(limit.getDashPathEffect());
            float y = py(limit.getLimit(), b);
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        if (highlighted != null) {
            for (MarkerView marker : markers) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, px(highlighted.getX(), b), py(highlighted.getY(), b));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LineDataSet set = dataSet();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.DRAG);
                }
                // fall through: the touched point is highlighted at once
            case MotionEvent.ACTION_MOVE:
                if (set != null && set.isHighlightEnabled() && !set.getEntries().isEmpty()) {
                    float[] b = bounds(set.getEntries());
                    Entry nearest = set.getEntries().get(0);
                    for (Entry e : set.getEntries()) {
                        // Picks the nearest entry by horizontal pixel distance alone and with no
                        // limit on how far away it may be, where the library also caps the
                        // highlight distance.
                        if (Math.abs(px(e.getX(), b) - event.getX()) < Math.abs(px(nearest.getX(), b) - event.getX())) {
                            nearest = e;
                        }
                    }
                    if (nearest != highlighted) {
                        highlightValue(new Highlight(nearest.getX(), nearest.getY()), true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
