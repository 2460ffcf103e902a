/*
 * A MaterialButton that, after its normal drawing, draws a straight line under each line of its
 * text, two stroke widths below that line's baseline. The stroke paint's width and color are kept
 * in sync with the two fields by their setters.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.analytics.AppExtensionsKt;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

public final class UnderlineButton extends MaterialButton {

  public final Rect lineBounds = new Rect();

  public final Paint underlinePaint = new Paint();

  /**
   * textStrokeWidth and underlineColor are initialized before this body runs, even though they are
   * declared below it, so the paint starts at 1 dp and black.
   */
  public UnderlineButton(@NonNull Context context, @NonNull AttributeSet attrs) {
    super(context, attrs);

    underlinePaint.setStyle(Paint.Style.STROKE);
    underlinePaint.setColor(underlineColor);
    underlinePaint.setStrokeWidth(textStrokeWidth);
  }

  public float textStrokeWidth = AppExtensionsKt.dpToPxInt(1);
  public int underlineColor = Color.BLACK;

  public float getTextStrokeWidth() {
    return textStrokeWidth;
  }

  public void setTextStrokeWidth(float textStrokeWidth) {
    this.textStrokeWidth = textStrokeWidth;
    underlinePaint.setStrokeWidth(textStrokeWidth);
    invalidate();
  }

  public int getTextStrokeColor() {
    return underlineColor;
  }

  public void setTextStrokeColor(int textStrokeColor) {
    underlinePaint.setColor(textStrokeColor);
    this.underlineColor = textStrokeColor;
    invalidate();
  }

  @Override
  public void onDraw(@NotNull Canvas canvas) {
    super.onDraw(canvas);

    for (int i = 0; i < getLineCount(); i++) {
      final int baseLine = getLineBounds(i, lineBounds);
      // getPrimaryHorizontal gives positions inside the text layout, so the start padding is added
      // to move them into view coordinates, while getLineBounds already returns a baseline that
      // includes the top offset. Example: with a 3 px stroke, the line sits 6 px below the
      // baseline.
      final float lineCoordStartX = getLayout().getPrimaryHorizontal(getLayout().getLineStart(i)) + getPaddingStart();
      final float lineCoordEndX = getLayout().getPrimaryHorizontal(getLayout().getLineEnd(i)) + getPaddingStart();

      canvas.drawLine(
        lineCoordStartX, baseLine + (textStrokeWidth * 2),
        lineCoordEndX , baseLine + (textStrokeWidth * 2), underlinePaint);
    }
  }
}
