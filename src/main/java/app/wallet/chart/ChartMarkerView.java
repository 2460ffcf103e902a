/*
 * Draws the highlight marker over a line chart. The marker layout floats above the touched point,
 * a small white dot marks the point itself, and every redraw reports the point's x position to a
 * callback. One Paint is shared across draws and is reconfigured before each circle.
 */
package app.wallet.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import r0.s.c.j;

@SuppressLint("ViewConstructor")
public final class ChartMarkerView extends MarkerView {
  /**
   * When true, draw strokes a 1dp black ring around the white dot.
   */
  public final boolean showCircleOutline;
  /**
   * Receives the marker's x coordinate, in chart pixels, on every draw call.
   */
  public final Function1<Float, Unit> onPositionChange;
  public final int markerOffset = AppExtensionsKt.dpToPxInt(14);

  /**
   * Used for both circles. Its colour and style are set again at the start of each draw because
   * the outline branch leaves it as a black stroke.
   */
  public final Paint paint = new Paint();

  public ChartMarkerView(Context context, int i, LineChart lineChart, boolean z, Function1<? super Float, Unit> lVar) {
    super(context, i);
    j.e(context, "context");
    j.e(lineChart, "chartView");
    j.e(lVar, "onPositionChange");
    this.showCircleOutline = z;
    this.onPositionChange = (Function1<Float, Unit>) lVar;
    new Rect();
    new Path();
    // Ties the marker to the chart it draws over.
    setChartView(lineChart);
  }

  public final Function1<Float, Unit> getOnPositionChange() {
    return this.onPositionChange;
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    j.e(e, "e");
    j.e(highlight, "highlight");
    super.refreshContent(e, highlight);
  }

  @Override
  public MPPointF getOffset() {
    // Centres the marker horizontally and lifts it so its bottom edge sits half a height above the
    // point. For width 100 and height 40 the offset is (-50, -60), so the marker spans from 60 to
    // 20 pixels above the point. The x part uses integer division, so width 101 also gives -50.
    return new MPPointF(-getWidth() / 2, (float) (-(((float) getHeight()) * 1.5d)));
  }

  @Override
  public void draw(Canvas canvas, float f, float f2) {
    j.e(canvas, "canvas");
    super.draw(canvas, f, f2);
    // Called on every draw, before the dot is painted, so the listener sees each move of the
    // highlight.
    this.onPositionChange.invoke(f);
    // -1 is opaque white as an Android ARGB colour int. The dot has a 5dp radius.
    this.paint.setColor(-1);
    this.paint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(f, f2, (float) AppExtensionsKt.dpToPxInt(5), this.paint);
    if (this.showCircleOutline) {
      // -16777216 is opaque black. The ring reuses the 5dp radius, so it traces the dot's edge.
      this.paint.setColor(-16777216);
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeWidth((float) AppExtensionsKt.dpToPxInt(1));
      canvas.drawCircle(f, f2, (float) AppExtensionsKt.dpToPxInt(5), this.paint);
    }
  }
}
