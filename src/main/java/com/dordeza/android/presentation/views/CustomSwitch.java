/*
 * Draws a two-label pill toggle in which a white rounded thumb slides between the unchecked label
 * on the left and the checked label on the right. onMeasure fills the two text-bound rects, and
 * onDraw and drawLabels read them, so layout must run before drawing is meaningful. The progress
 * value, from 0 to 1, decides where the thumb sits and how wide it is. setCheckedAnimated runs a
 * ValueAnimator that moves progress, while setChecked jumps straight to the end value.
 */
package com.dordeza.android.presentation.views;

import app.shared.core.ui.views.SwitchAnimationListener;
import app.shared.core.ui.views.SwitchAnimationUpdateListener;
import app.shared.core.utils.DisplayUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ClickListeners;

public final class CustomSwitch extends View implements Checkable {

    public static final int dimTextColor = Color.parseColor("#26000000");
    /**
     * Gap between the view's edges and the track, the thumb and the labels.
     */
    public static final int thumbInset = DisplayUtils.ViewUtils.dpToPx(4);

    /**
     * Used as padding both beside and above and below the labels when measuring.
     */
    public int horizontalPadding = DisplayUtils.ViewUtils.dpToPx(6);
    public float cornerRadius = DisplayUtils.ViewUtils.dpToPx(4);

    public final Paint textPaint = new Paint();
    public final Paint trackPaint = new Paint();
    public final Paint thumbPaint = new Paint();

    public final Rect drawingRect = new Rect();
    public final Rect checkedTextBounds = new Rect();
    public final Rect uncheckedTextBounds = new Rect();

    public boolean checked;
    /**
     * Thumb position: 0 places it over the unchecked label and 1 over the checked label.
     */
    public float progress;
    public boolean animating;
    public ValueAnimator animator;
    public Function1<? super Boolean, Unit> toggleListener;
    public final Path thumbPath = new Path();
    public String checkedText = "USD";
    public String uncheckedText = "CRYPTO";

    /**
     * end() runs before the listeners are removed, so listeners still registered receive the
     * animator's final value and end callback before being detached.
     */
    public final void cancelAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.end();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator3 = this.animator;
        if (valueAnimator3 != null) {
            valueAnimator3.removeAllListeners();
        }
        this.animator = null;
        this.animating = false;
    }

    /**
     * The unchecked label is left-aligned and the checked label right-aligned, both inset by
     * horizontalPadding plus thumbInset. Both baselines use the unchecked label's height to sit
     * roughly at the vertical centre.
     */
    public final void drawLabels(Canvas canvas) {
        String str = this.uncheckedText;
        float f = drawingRect.left + ((float) this.horizontalPadding) + ((float) thumbInset);
        float centerY = ((float) this.drawingRect.centerY()) + (((float) this.uncheckedTextBounds.height()) / 2.0f);
        Paint paint = this.textPaint;
        canvas.drawText(str, f, centerY, paint);
        String str2 = this.checkedText;
        float width = (((drawingRect.right - ((float) this.horizontalPadding)) - ((float) thumbInset)) - ((float) this.checkedTextBounds.width()));
        float centerY2 = ((float) this.drawingRect.centerY()) + (((float) this.uncheckedTextBounds.height()) / 2.0f);
        Paint paint2 = this.textPaint;
        canvas.drawText(str2, width, centerY2, paint2);
    }

    // Resolves the desired size against the given measure spec.
    public final int measureDimension(int i, int i2) {
        int mode = MeasureSpec.getMode(i);
        int size = MeasureSpec.getSize(i);
        return mode == Integer.MIN_VALUE ? Math.min(size, i2) : mode == 0 ? i2 : size;
    }

    public final String getCheckedText() {
        return this.checkedText;
    }

    public final String getUncheckedText() {
        return this.uncheckedText;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawingRect(drawingRect);
        float f = (float) thumbInset;
        float f2 = drawingRect.left + f;
        float f3 = ((float) drawingRect.top) + ((float) thumbInset);
        float f4 = ((float) drawingRect.right) - ((float) thumbInset);
        float f5 = ((float) drawingRect.bottom) - ((float) thumbInset);
        float f6 = (float) cornerRadius;
        canvas.drawRoundRect(f2, f3, f4, f5, f6, f6, trackPaint);
        // Thumb width interpolates from uncheckedW + 2·padding at progress 0 to checkedW +
        // 2·padding at progress 1. Its left edge shifts by (uncheckedW + 2·padding)·progress.
        // Example: uncheckedW 40, checkedW 20, padding 6 gives a 52-wide thumb at 0 and a 32-wide
        // thumb moved 52 to the right at 1.
        float width = (((float) (this.checkedTextBounds.width() - this.uncheckedTextBounds.width())) * this.progress) + ((float) ((thumbInset * 2) + (this.uncheckedTextBounds.width() + (this.horizontalPadding * 2))));
        float width2 = (float) ((this.uncheckedTextBounds.width() + (this.horizontalPadding * 2)) * this.progress);
        thumbPath.addRoundRect(((float) drawingRect.left) + width2 + ((float) thumbInset), ((float) drawingRect.top) + ((float) thumbInset), (width + width2) - ((float) thumbInset), ((float) drawingRect.bottom) - ((float) thumbInset), (float) cornerRadius, (float) cornerRadius, Path.Direction.CW);
        thumbPath.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(thumbPath, thumbPaint);
        // Labels inside the thumb are drawn in black
        Path path = thumbPath;
        int save = canvas.save();
        canvas.clipPath(path);
        try {
            textPaint.setColor(-16777216);
            drawLabels(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
        // Labels outside the thumb are drawn dimmed
        canvas.save();
        if (Build.VERSION.SDK_INT >= 26) {
            // clipOutPath exists from API 26; older versions use the DIFFERENCE clip op for the
            // same effect.
            canvas.clipOutPath(thumbPath);
        } else {
            canvas.clipPath(thumbPath, Region.Op.DIFFERENCE);
        }
        textPaint.setColor(dimTextColor);
        drawLabels(canvas);
        canvas.restore();
        // addRoundRect appends to the path, so without a reset each frame would add another thumb
        // shape.
        thumbPath.reset();
        thumbPath.close();
    }

    @Override
    public void onMeasure(int i, int i2) {
        // Both bound rects are refreshed only here, which is why the text setters request a new
        // layout.
        textPaint.getTextBounds(this.checkedText, 0, this.checkedText.length(), this.checkedTextBounds);
        textPaint.getTextBounds(this.uncheckedText, 0, this.uncheckedText.length(), this.uncheckedTextBounds);
        // Desired width fits both labels with padding on each side of each, plus two insets.
        // Desired height fits the taller label plus padding and inset above and below.
        setMeasuredDimension(measureDimension(i, getPaddingStart() + (this.checkedTextBounds.width() + this.uncheckedTextBounds.width() + (horizontalPadding * 4) + (thumbInset * 2)) + getPaddingEnd()), measureDimension(i2, getPaddingTop() + Math.max(this.checkedTextBounds.height(), this.uncheckedTextBounds.height()) + ((horizontalPadding + thumbInset) * 2) + getPaddingBottom()));
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Only a Bundle from onSaveInstanceState is unwrapped; any other state goes to the
        // superclass unchanged.
        Bundle bundle = (Bundle) (!(parcelable instanceof Bundle) ? null : parcelable);
        if (bundle != null) {
            super.onRestoreInstanceState(bundle.getParcelable("extra_super"));
            // setChecked restores the position without animating and without calling the toggle
            // listener.
            setChecked(bundle.getBoolean("extra_checked", false));
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_super", super.onSaveInstanceState());
        bundle.putBoolean("extra_checked", checked);
        return bundle;
    }

    @Override
    public boolean performClick() {
        // A click animates, unlike toggle(), which jumps straight to the new state.
        setCheckedAnimated(!checked);
        return super.performClick();
    }

    /**
     * Does not notify toggleListener; only setCheckedAnimated does.
     */
    @Override
    public void setChecked(boolean z) {
        cancelAnimation();
        this.checked = z;
        this.progress = z ? 1.0f : 0.0f;
        invalidate();
    }

    public final void setCheckedAnimated(boolean z) {
        // Calls made while animating is true are ignored.
        if (!this.animating) {
            cancelAnimation();
            // The state and the listener change immediately; only the thumb movement is delayed
            // over the 250 ms animation.
            this.checked = z;
            Function1<? super Boolean, Unit> lVar = toggleListener;
            if (lVar != null) {
                lVar.invoke(Boolean.valueOf(z));
            }
            ValueAnimator valueAnimator;
            if (!checked) {
                valueAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
            } else {
                valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            }
            valueAnimator.addUpdateListener(new SwitchAnimationUpdateListener(this));
            valueAnimator.addListener(new SwitchAnimationListener(this));
            valueAnimator.setDuration(250);
            this.animator = valueAnimator;
            valueAnimator.start();
        }
    }

    public final void setCheckedText(String str) {
        this.checkedText = str;
        invalidate();
        requestLayout();
    }

    public final void setOnToggleListener(Function1<? super Boolean, Unit> lVar) {
        this.toggleListener = lVar;
    }

    public final void setUncheckedText(String str) {
        this.uncheckedText = str;
        invalidate();
        requestLayout();
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    public CustomSwitch(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Setting a click listener makes the view clickable, so taps reach performClick.
        setOnClickListener(ClickListeners.DEFAULT);
        Paint paint = this.textPaint;
        paint.setAntiAlias(true);
        // 12 scaled pixels, using the system's scaled density and rounded to a whole size.
        paint.setTextSize(Math.round(Resources.getSystem().getDisplayMetrics().scaledDensity * 12.0f));
        paint.setLetterSpacing(0.06f);
        Paint paint2 = this.trackPaint;
        paint2.setColor(Color.parseColor("#07000000"));
        paint2.setAntiAlias(true);
        Paint paint3 = this.thumbPaint;
        paint3.setColor(-1);
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setShadowLayer((float) thumbInset, 0.0f, 0.0f, Color.parseColor("#E0E0E0"));
        setLayerType(1, paint3);
    }
}
