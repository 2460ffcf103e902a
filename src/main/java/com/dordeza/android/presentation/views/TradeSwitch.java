/*
 * A two-label toggle drawn entirely on a canvas: a translucent rounded background, a white rounded
 * thumb over half of it, and two labels. The unchecked text is centered at a quarter of the width
 * and the checked text at three quarters. The thumb's position comes only from pathProgress. Each
 * label is drawn twice: once clipped to the thumb in checkedTextColor with a bold face, and once
 * clipped outside it in uncheckedTextColor with a light face, so a label changes look where the
 * thumb covers it. A tap toggles checked and reports the new value to onToggleListener without
 * moving the thumb.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.res.ResourcesCompat;

import app.util.Constants;

import com.dordeza.android.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.EmptyClickListener;

public final class TradeSwitch extends View implements Checkable {
  public static final int shadowRadius = Constants.Ui.dpToPxInt(3);

  /**
   * switchWidth and thumbWidth are static and not final, so a change made through one instance
   * applies to every TradeSwitch. thumbWidth is the width each label is ellipsized to.
   */
  public static int switchWidth = Constants.Ui.dpToPxInt(200);

  public static float thumbWidth = Constants.Ui.dpToPxInt(90);

  public boolean checked;

  public Function1<? super Boolean, Unit> onToggleListener;

  public final Rect drawingRect = new Rect();

  public final Rect checkedTextBounds = new Rect();
  public final Rect uncheckedTextBounds = new Rect();

  public int padding = Constants.Ui.dpToPxInt(6);
  public float cornerRadius = Constants.Ui.dpToPxInt(20);

  public String checkedText = "ONE";

  public String uncheckedText = "TWO";

  public int checkedTextColor = Color.parseColor("#239B8E");

  public int uncheckedTextColor = Color.WHITE;

  public final TextPaint textPaint = new TextPaint();
  public final Paint backgroundPaint = new Paint();
  public final Paint thumbPaint = new Paint();

  /**
   * Thumb position as a fraction of half the width: 0 puts the thumb over the left half and 1 over
   * the right half. The setter redraws but never changes checked.
   */
  public float pathProgress;

  public final Path thumbPath = new Path();

  public final String getCheckedText() {
    return checkedText;
  }

  /**
   * The text is stored upper-cased with the default locale, so "buy" becomes "BUY". requestLayout
   * follows because onMeasure derives the height from this text.
   */
  public final void setCheckedText(String value) {
    checkedText = value.toUpperCase(Locale.getDefault());
    invalidate();
    requestLayout();
  }

  public final String getUncheckedText() {
    return uncheckedText;
  }

  public final void setUncheckedText(String value) {
    uncheckedText = value.toUpperCase(Locale.getDefault());
    invalidate();
    requestLayout();
  }

  public final int getCheckedTextColor() {
    return checkedTextColor;
  }

  public final void setCheckedTextColor(int value) {
    checkedTextColor = value;
    invalidate();
  }

  public final int getUncheckedTextColor() {
    return uncheckedTextColor;
  }

  public final void setUncheckedTextColor(int value) {
    uncheckedTextColor = value;
    invalidate();
  }

  public final float getPathProgress() {
    return pathProgress;
  }

  public final void setPathProgress(float value) {
    pathProgress = value;
    invalidate();
  }

  @SuppressWarnings("unchecked")
  public final Function1<Boolean, Unit> getOnToggleListener() {
    return (Function1<Boolean, Unit>) onToggleListener;
  }

  public final void setOnToggleListener(Function1<? super Boolean, Unit> onToggleListener) {
    this.onToggleListener = onToggleListener;
  }

  /**
   * Each label is ellipsized to thumbWidth and then measured so it can be centered: horizontally
   * on its quarter point, and vertically by putting the baseline half the text height below
   * centerY.
   */
  public final void drawLabels(Canvas canvas) {
    String untext = TextUtils.ellipsize(uncheckedText, textPaint, thumbWidth, TextUtils.TruncateAt.END).toString();
    String chtext = TextUtils.ellipsize(checkedText, textPaint, thumbWidth, TextUtils.TruncateAt.END).toString();

    textPaint.getTextBounds(chtext, 0, chtext.length(), checkedTextBounds);
    textPaint.getTextBounds(untext, 0, untext.length(), uncheckedTextBounds);

    // Example: with drawingRect.right = 600 and a label 80 px wide, x = 600 * 0.25 - 40 = 110, so
    // the text spans 110 to 190 around 150.
    canvas.drawText(
      untext,
      drawingRect.right * 0.25F - uncheckedTextBounds.width() / 2F,
      drawingRect.centerY() + uncheckedTextBounds.height() / 2F,
      textPaint);
    canvas.drawText(
      chtext,
      drawingRect.right * 0.75F - checkedTextBounds.width() / 2F,
      drawingRect.centerY() + checkedTextBounds.height() / 2F,
      textPaint);
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    getDrawingRect(drawingRect);

    canvas.drawRoundRect(
      drawingRect.left + (float) shadowRadius,
      drawingRect.top + (float) shadowRadius,
      drawingRect.right - (float) shadowRadius,
      drawingRect.bottom - (float) shadowRadius,
      cornerRadius,
      cornerRadius,
      backgroundPaint);

    // half of the width, in whole pixels
    float half = drawingRect.right / 2;
    // Example with left = 0 and right = 600, so half = 300: at pathProgress 0 the thumb runs from
    // shadowRadius to 300 - shadowRadius, and at 1 it runs from 300 + shadowRadius to 600 -
    // shadowRadius.
    float startCoord = pathProgress * half;
    float endCoord = drawingRect.left + startCoord;
    float right = half + startCoord;
    float bottom = drawingRect.bottom - (float) shadowRadius;

    thumbPath.addRoundRect(
      endCoord + shadowRadius,
      drawingRect.top + (float) shadowRadius,
      right - shadowRadius,
      bottom,
      cornerRadius,
      cornerRadius,
      Path.Direction.CW);

    thumbPath.setFillType(Path.FillType.EVEN_ODD);
    canvas.drawPath(thumbPath, thumbPaint);

    // First pass: clipping to the thumb limits this draw to the label parts inside it. The finally
    // block restores the canvas even if loading the font throws, so the second pass starts
    // unclipped.
    int save = canvas.save();
    canvas.clipPath(thumbPath);
    try {
      textPaint.setColor(checkedTextColor);
      textPaint.setTypeface(
        Typeface.create(ResourcesCompat.getFont(getContext(), R.font.poppins_semi_bold), Typeface.BOLD));
      drawLabels(canvas);
    } finally {
      canvas.restoreToCount(save);
    }

    // Second pass: draws the same labels everywhere except the thumb. clipOutPath exists from API
    // 26; older versions get the same effect from Region.Op.DIFFERENCE.
    canvas.save();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      canvas.clipOutPath(thumbPath);
    } else {
      canvas.clipPath(thumbPath, Region.Op.DIFFERENCE);
    }
    textPaint.setColor(uncheckedTextColor);
    textPaint.setTypeface(
      Typeface.create(ResourcesCompat.getFont(getContext(), R.font.poppins_light), Typeface.NORMAL));
    drawLabels(canvas);

    canvas.restore();

    // addRoundRect appends to the path, so the path is emptied after each draw. Otherwise every
    // frame would add another thumb, and the even-odd fill would cut holes where the thumbs
    // overlap.
    thumbPath.reset();
    thumbPath.close();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measuring uses the full texts, not the ellipsized ones, with whatever typeface the last
    // onDraw left on textPaint (the default before the first draw).
    textPaint.getTextBounds(checkedText, 0, checkedText.length(), checkedTextBounds);
    textPaint.getTextBounds(uncheckedText, 0, uncheckedText.length(), uncheckedTextBounds);

    // The width ignores the labels: with no view padding it is 4 * 6 + 2 * 3 + 200 = 230 dp. The
    // height is 2 * (6 + 3) = 18 dp plus the taller label plus 6 dp.
    int width =
      getPaddingStart() +
          getPaddingEnd() +
          (padding * 4) +
          (shadowRadius * 2) +
          switchWidth;

    int height =
      getPaddingTop() +
          getPaddingBottom() +
          ((padding + shadowRadius) * 2) +
          Math.max(checkedTextBounds.height() + padding, uncheckedTextBounds.height() + padding);

    setMeasuredDimension(
      measureDimension(widthMeasureSpec, width),
      measureDimension(heightMeasureSpec, height));
  }

  /**
   * EXACTLY returns the spec size, AT_MOST returns the smaller of spec and content (spec 150 with
   * content 230 gives 150), and UNSPECIFIED returns the content size.
   */
  public final int measureDimension(int measureSpec, int contentSize) {
    int specSize = MeasureSpec.getSize(measureSpec);
    switch (MeasureSpec.getMode(measureSpec)) {
      case MeasureSpec.EXACTLY:
        return specSize;
      case MeasureSpec.AT_MOST:
        return Math.min(specSize, contentSize);
      default:
        return contentSize;
    }
  }

  public TradeSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Setting a click listener makes the view clickable, so taps reach performClick, which does
    // the toggling.
    setOnClickListener(EmptyClickListener.INSTANCE);
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(Math.round(Resources.getSystem().getDisplayMetrics().scaledDensity * 12.0F));
    textPaint.setLetterSpacing(0.06F);

    backgroundPaint.setColor(Color.parseColor("#1A000000"));
    backgroundPaint.setAntiAlias(true);

    thumbPaint.setColor(Color.WHITE);
    thumbPaint.setAntiAlias(true);
    thumbPaint.setStyle(Paint.Style.FILL);
    thumbPaint.setShadowLayer(shadowRadius, 0f, 4f, Color.parseColor("#26000000"));

    // The thumb's shadow layer is drawn on a shape rather than on text, which hardware
    // acceleration supports only on newer API levels; the software layer makes the shadow render
    // everywhere.
    setLayerType(View.LAYER_TYPE_SOFTWARE, thumbPaint);
  }

  @Override
  public boolean performClick() {
    toggle();
    return super.performClick();
  }

  @Override
  public void setChecked(boolean checked) {
    // Stores the value and calls onToggleListener on every call, even when the value is unchanged,
    // so setChecked(true) twice gives two callbacks. It neither invalidates the view nor changes
    // pathProgress.
    this.checked = checked;
    Function1<? super Boolean, Unit> onToggleListener = this.onToggleListener;
    if (onToggleListener != null) {
      onToggleListener.invoke(checked);
    }
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
