/*
 * Draws DOTS circles spaced evenly across the view and lets animators drive their sizes and alphas
 * through the public dotScales and dotAlphas arrays that onDraw reads. startPulseAnimation first
 * calls stopPulseAnimation, so repeated starts never stack animators in the shared list.
 * stopPulseAnimation cancels and clears that list and puts every alpha back to 255.
 */
package com.dordeza.android.presentation.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.progress.IndexedProgressUpdateListener;
import app.ui.progress.ProgressBarUpdateListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressBarResetAction;

/**
 * The app's progress indicator: a row of dots that pulse (their size together, their alpha one
 * after another) while work runs.
 */
public final class AppProgressBar extends View {

    private static final int DOTS = 3;

    /**
     * One entry per dot, each multiplying the base radius in onDraw. Each starts at 1.0, which is
     * full size.
     */
    public final float[] dotScales = new float[DOTS];
    /**
     * Paint alpha per dot, from 0 to 255. Each starts fully opaque.
     */
    public final int[] dotAlphas = new int[DOTS];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ValueAnimator> animators = new ArrayList<>();

    public AppProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF143CA0);
        for (int i = 0; i < DOTS; i++) {
            dotScales[i] = 1.0f;
            dotAlphas[i] = 255;
        }
    }

    public void setLogoColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startPulseAnimation() {
        stopPulseAnimation();
        ValueAnimator scale = ValueAnimator.ofFloat(0.7f, 1.0f);
        scale.addUpdateListener(new ProgressBarUpdateListener(this));
        animators.add(scale);
        for (int i = 0; i < DOTS; i++) {
            ValueAnimator alpha = ValueAnimator.ofInt(60, 255);
            // Staggers the dots: with three dots the alpha animators start after 0, 150 and 300
            // ms, so the fade travels along the row.
            alpha.setStartDelay(150L * i);
            alpha.addUpdateListener(new IndexedProgressUpdateListener(this, i));
            animators.add(alpha);
        }
        // Every animator, scale and alpha alike, runs 600 ms each way and reverses until
        // stopPulseAnimation cancels it.
        for (ValueAnimator animator : animators) {
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    public void stopPulseAnimation() {
        for (ValueAnimator animator : animators) animator.cancel();
        animators.clear();
        for (int i = 0; i < DOTS; i++) {
            new ProgressBarResetAction(0, i, this).invoke();
            dotAlphas[i] = 255;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each dot gets an equal slot of the width. For example, 90 by 20 px gives slots of 30, a
        // radius of min(30, 20) / 3 ≈ 6.7, and centres at x 15, 45 and 75 on y 10.
        float step = getWidth() / (float) DOTS;
        float radius = Math.min(step, getHeight()) / 3f;
        for (int i = 0; i < DOTS; i++) {
            paint.setAlpha(dotAlphas[i]);
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius * dotScales[i], paint);
        }
    }
}
