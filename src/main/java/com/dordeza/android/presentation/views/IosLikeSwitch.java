/*
 * Draws and drives a two-state toggle made of a light rounded track, a gradient fill whose opacity
 * follows progress, and a white circular thumb whose horizontal position follows progress. A click
 * goes through performClick to setCheckedAnimated, which flips checked, calls toggleListener at
 * once and starts a 250 ms ValueAnimator between 0 and 1 whose listeners are separate classes
 * given this view. setChecked, toggle and state restore instead jump progress straight to 0 or 1
 * without calling toggleListener. Only checked is saved, in a Bundle that wraps the superclass
 * state.
 */
package com.dordeza.android.presentation.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import app.ui.progress.ToggleAnimatorListener;
import app.ui.progress.ToggleUpdateListener;
import app.util.Constants;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.NoOpClickListener;

public final class IosLikeSwitch extends View implements Checkable {

    /**
     * Default size in pixels, used by onMeasure when the parent does not fix the size; fillPaint's
     * gradient also spans this width.
     */
    public final int trackWidth;
    public final int trackHeight;
    public final int thumbPadding;
    public float cornerRadius;

    public final Paint trackPaint;
    public final Paint fillPaint;
    public final Paint thumbPaint;

    public final Rect trackRect;

    /**
     * The target state; during an animation it already holds the new value while progress is still
     * moving toward it.
     */
    public boolean checked;

    /**
     * While true, setCheckedAnimated ignores requests; cancelAnimation clears it.
     */
    public boolean animating;

    /**
     * Position between off (0) and on (1); drives both the fill opacity and the thumb's x.
     */
    public float progress;

    public ValueAnimator animator;

    public Function1<? super Boolean, Unit> toggleListener;

    public IosLikeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        trackWidth = Constants.Ui.dpToPxInt(30);
        trackHeight = Constants.Ui.dpToPxInt(18);
        thumbPadding = Constants.Ui.dpToPxInt(2);
        cornerRadius = Constants.Ui.dpToPxInt(20);

        trackPaint = new Paint();
        fillPaint = new Paint();
        thumbPaint = new Paint();

        trackRect = new Rect();

        // Registering any click listener makes the view clickable, so taps reach performClick.
        setOnClickListener(NoOpClickListener.zeroVariant);


        trackPaint.setColor(Color.parseColor("#F2F2F2"));
        trackPaint.setAntiAlias(true);

        fillPaint.setShader(new LinearGradient(
                0, 0, trackWidth, 0,
                Color.parseColor("#6BA3CE"), Color.parseColor("#436A87"),
                Shader.TileMode.CLAMP));

        fillPaint.setAntiAlias(true);

        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);
    }

    @Override
    public boolean performClick() {
        setCheckedAnimated(!checked);
        return super.performClick();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w  = measureDimension(widthMeasureSpec, trackWidth);
        int h  = measureDimension(heightMeasureSpec, trackHeight);
        setMeasuredDimension(
                w,
                h
        );
    }

    /**
     * Picks one side's size from a measure spec: an exact size is taken as is, an upper bound caps
     * the default, and anything else gets the default. For example, a default of 90 px under
     * AT_MOST 60 yields 60, and under AT_MOST 200 yields 90.
     */
    public final int measureDimension(int spec, int defaultSize) {
        int result;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, defaultSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(trackRect);

        canvas.drawRoundRect(
                trackRect.left, trackRect.top, trackRect.right, trackRect.bottom,
                cornerRadius, cornerRadius, trackPaint
        );

        // The fill fades in with progress: 0.5 gives alpha 127, and 0 leaves only the plain track
        // visible.
        fillPaint.setAlpha((int) (255 * progress));

        canvas.drawRoundRect(
                trackRect.left, trackRect.top, trackRect.right, trackRect.bottom,
                cornerRadius, cornerRadius, fillPaint
        );

        // The thumb radius leaves thumbPadding above and below it. The centre moves from padding
        // plus radius to width minus that, scaled by progress: with width 90, height 54 and
        // padding 6, the radius is 21, the centre starts at 27, travels 36 and sits at 45 when
        // progress is 0.5.
        float thumbR = getHeight() / 2f - thumbPadding;

        canvas.drawCircle(
                thumbPadding + thumbR + (getWidth() - 2 * (thumbPadding + thumbR)) * progress,
                getHeight() / 2f,
                thumbR,
                thumbPaint
        );
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle saveInstanceBundle = new Bundle();
        saveInstanceBundle.putParcelable("extra_super", super.onSaveInstanceState());
        saveInstanceBundle.putBoolean("extra_checked", checked);

        return saveInstanceBundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = state instanceof Bundle ? (Bundle) state : null;
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("extra_super");
            super.onRestoreInstanceState(parcelable);

            // Restores without animation and without calling toggleListener.
            setChecked(bundle.getBoolean("extra_checked", false));
        } else {
            super.onRestoreInstanceState(state);
        }
    }


    @Override
    public void setChecked(boolean checked) {
        // Stops any running animation first so its updates cannot overwrite the progress set here.
        cancelAnimation();

        this.checked = checked;
        progress = checked ? 1 : 0;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }


    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public final void setCheckedAnimated(boolean checked) {
        // Requests that arrive while animating is set are dropped, so rapid taps cannot start
        // overlapping animations.
        if (animating)
            return;

        cancelAnimation();

        this.checked = checked;

        // The listener hears the new state before the animation begins, not when it ends.
        Function1<? super Boolean, Unit> tl = toggleListener;
        if (tl != null) {
            tl.invoke(checked);
        }

        ValueAnimator newAnimator;

        if (!this.checked) {
            newAnimator = ValueAnimator.ofFloat(1f, 0f);
        } else {
            newAnimator = ValueAnimator.ofFloat(0f, 1f);
        }

        newAnimator.addUpdateListener(new ToggleUpdateListener(this));
        newAnimator.addListener(new ToggleAnimatorListener(this));
        newAnimator.setDuration(250);

        animator = newAnimator;
        newAnimator.start();
    }

    public final void cancelAnimation() {
        if (animator != null) {
            // end() moves the animator to its final value and reports that to the listeners still
            // attached, so progress lands on the end state before they are removed.
            animator.end();
        }

        if (animator != null) {
            animator.removeAllUpdateListeners();
        }

        if (animator != null) {
            animator.removeAllListeners();
        }

        animator = null;
        animating = false;
    }

    public final void setOnToggleListener(Function1<? super Boolean, Unit> toggleListener) {
        this.toggleListener = toggleListener;
    }
}
