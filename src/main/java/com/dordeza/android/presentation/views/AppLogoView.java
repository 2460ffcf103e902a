/*
 * A view fixed at 24 dp that draws an animated loader of six outlined circles, arranged in rows of
 * one, two and three. LoaderDrawable holds per-dot scale and alpha arrays plus two looping
 * ValueAnimators per dot with their listeners. The view only sizes the drawable, forwards state
 * and redraw requests, and starts or stops it. Attaching to the window starts the animation and
 * detaching stops it, unless pauseLoading has set paused, which only resumeLoading clears.
 * pendingStart makes the next onDraw call start once more and then clears itself.
 */
package com.dordeza.android.presentation.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.main.core.extensions.ui.ViewUtils;
import app.main.core.presentation.animation.ValueAnimatorListenerAdapter;

import unnamed.AnimationListenerCallback;
import unnamed.AnimationUpdateCallback;

public final class AppLogoView
extends View {
    public LoaderDrawable loader;
    /**
     * While set, onAttachedToWindow and onDetachedFromWindow leave the animation alone.
     */
    public boolean paused;
    public boolean pendingStart;

    public AppLogoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.loader = new LoaderDrawable();
        // With the view as callback, invalidateSelf in the drawable reaches invalidateDrawable
        // below.
        this.loader.setCallback(this);
    }

    public final void resumeLoading() {
        this.paused = false;
        this.pendingStart = true;
        this.loader.start();
        this.postInvalidate();
    }

    public final void pauseLoading() {
        this.paused = true;
        this.loader.stop();
        // Cleared after stop so the next onDraw does not restart the animators.
        this.pendingStart = false;
        this.postInvalidate();
    }

    @Override
    @TargetApi(value=21)
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        this.loader.setHotspot(x, y);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        int[] drawableState = this.getDrawableState();
        if (!this.loader.isStateful()) return;
        this.loader.setState(drawableState);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // verifyDrawable recognises the loader, so its redraw requests invalidate this view; any
        // other drawable gets the default handling.
        if (this.verifyDrawable(drawable)) {
            this.invalidate();
            return;
        }
        super.invalidateDrawable(drawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A paused view stays still when reattached; otherwise the loader starts and the next draw
        // repeats the start.
        if (this.paused) return;
        this.pendingStart = true;
        this.loader.start();
        this.postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // A paused loader was already stopped by pauseLoading, so only the unpaused case stops it
        // here.
        if (!this.paused) {
            this.loader.stop();
            this.pendingStart = false;
            this.postInvalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();
        // The loader's bounds are in content coordinates (see onSizeChanged), so the canvas is
        // shifted by the padding first and restored afterwards.
        canvas.translate(this.getPaddingLeft(), this.getPaddingTop());
        this.loader.draw(canvas);
        canvas.restoreToCount(saveCount);
        if (!this.pendingStart) return;
        this.loader.start();
        this.pendingStart = false;
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] drawableState = this.getDrawableState();
        if (this.loader.isStateful()) {
            this.loader.setState(drawableState);
        }
        // 1073741824 is MeasureSpec.EXACTLY, so the view measures as 24 dp by 24 dp whatever the
        // parent asks.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(24), 1073741824), View.MeasureSpec.makeMeasureSpec(ViewUtils.dpToPx(24), 1073741824));
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // right and bottom start as the content width and height, a box at 0,0 inside the padding.
        int right = (width - this.getPaddingRight()) - this.getPaddingLeft();
        int bottom = (height - this.getPaddingTop()) - this.getPaddingBottom();
        // LoaderDrawable keeps Drawable's default intrinsic size of -1 by -1, so this ratio is 1
        // and the loader is fit into a square.
        float drawableRatio = (float)this.loader.getIntrinsicWidth() / this.loader.getIntrinsicHeight();
        float viewRatio = (float)right / (float)bottom;
        int left = 0;
        int top = 0;
        // Fit the drawable into the view keeping its aspect ratio, centered
        if (drawableRatio != viewRatio) {
            // Example: content 30 by 20 gives viewRatio 1.5, so scaledWidth = 20, left = 5, right
            // = 25 and bounds (5, 0, 25, 20). A 20 by 30 box gives top = 5 and bottom = 25
            // instead.
            if (viewRatio > drawableRatio) {
                int scaledWidth = (int)((float)bottom * drawableRatio);
                left = (right - scaledWidth) / 2;
                right = scaledWidth + left;
            } else {
                int scaledHeight = (int)(1 / drawableRatio * (float)right);
                top = (bottom - scaledHeight) / 2;
                bottom = scaledHeight + top;
            }
        }
        this.loader.setBounds(left, top, right, bottom);
    }

    @Override
    public boolean verifyDrawable(Drawable drawable) {
        return drawable == this.loader || super.verifyDrawable(drawable);
    }

    /**
     * Reads dotScales and dotAlphas on every draw. start creates the animators on its first call
     * only and attaches their listeners, and stop ends them and removes those listeners.
     */
    public static final class LoaderDrawable
    extends Drawable
    implements Animatable {
        /**
         * 2 dp in pixels. draw uses it for the gaps between circles and in the radius formula, not
         * as the radius passed to drawCircle.
         */
        public static final int dotRadius;
        public boolean animatorsCreated;
        /**
         * Null until the first start, then twelve animators, a scale and an alpha animator for
         * each dot in turn.
         */
        public List<? extends ValueAnimator> animators;
        /**
         * Indexed by dotIndex in draw: 0 is the top row, 1 and 2 the middle row, 3 to 5 the bottom
         * row.
         */
        public final int[] dotAlphas;
        public final float[] dotScales;
        /**
         * Kept per animator so each start can reattach what stop removed.
         */
        public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners;
        public final HashMap<ValueAnimator, Animator.AnimatorListener> animatorListeners;
        public Rect bounds;
        public final Paint paint;

        static {
            dotRadius = ViewUtils.dpFloatToPx(2.0f);
        }

        public LoaderDrawable() {
            this.dotAlphas = new int[]{130, 130, 130, 130, 130, 130};
            this.dotScales = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
            this.updateListeners = new HashMap();
            this.animatorListeners = new HashMap();
            this.bounds = new Rect();
            this.paint = new Paint();
            // -1 is opaque white as an ARGB int; the circles are outlines 1 dp wide.
            this.paint.setColor(-1);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(ViewUtils.dpToPx(1));
            this.paint.setAntiAlias(true);
        }

        @Override
        public boolean isRunning() {
            // Only the first animator is checked, since start launches all twelve together.
            List<? extends ValueAnimator> animators = this.animators;
            if (animators != null) {
                Iterator<? extends ValueAnimator> iterator = animators.iterator();
                if (iterator.hasNext()) {
                    return iterator.next().isRunning();
                }
            }
            return false;
        }

        @Override
        public void draw(Canvas canvas) {
            // Five gaps and six radii span the width. Example: width 72 px with dotRadius 6 px
            // gives radius (72 - 30) / 6 = 7, diameter 14, centerX 36 and startX 36 - (12 + 14) =
            // 10.
            float radius = (float)(this.bounds.width() - dotRadius * 5) / 6.0f;
            float centerX = (float)this.bounds.width() / 2.0f;
            float diameter = 2 * radius;
            float startX = centerX - (dotRadius * 2 + diameter);
            float startY = (float)this.bounds.height() / 2.0f - (dotRadius * 2 + diameter);
            // Dots are laid out as a triangle: one in the first row, two in the second, three in the third
            for (int row = 0; row <= 2; row++) {
                for (int column = 0; column < row + 1; column++) {
                    canvas.save();
                    // The top dot sits at half the width and the middle pair at one and two
                    // thirds. The bottom three sit at startX + column * (diameter + 2 *
                    // dotRadius), which is 10, 36 and 62 in the example above.
                    float x = row == 0 ? (float)this.bounds.width() / 2.0f
                            : row == 1 && column == 0 ? (float)this.bounds.width() / 3.0f
                            : row == 1 ? (float)this.bounds.width() / 3.0f * 2.0f
                            : column * diameter + startX + dotRadius * 2 * column;
                    // Rows are diameter + 1.5 * dotRadius apart; with height 72 and the numbers
                    // above, startY = 10 and the rows sit at y = 10, 33 and 56.
                    canvas.translate(x, dotRadius * 1.5f * row + (diameter * row + startY));
                    // row * (row + 1) / 2 counts the dots in the earlier rows, so row 2, column 1
                    // is dot 4.
                    int dotIndex = row * (row + 1) / 2 + column;
                    // Scaling after the translate shrinks each circle about its own center.
                    canvas.scale(this.dotScales[dotIndex], this.dotScales[dotIndex]);
                    this.paint.setAlpha(this.dotAlphas[dotIndex]);
                    canvas.drawCircle(0.0f, 0.0f, radius, this.paint);
                    canvas.restore();
                }
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void onBoundsChange(Rect rect) {
            super.onBoundsChange(rect);
            // draw reads only this rectangle's width and height.
            this.bounds = rect;
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public void start() {
            // Animators are built on the first start and reused by every later start.
            if (!this.animatorsCreated) {
                ArrayList<ValueAnimator> list = new ArrayList<>();
                // Index n sets both animators of dot n, so each circle pulses at its own rate and
                // offset.
                Long[] durations = new Long[]{720L, 1020L, 1280L, 1420L, 1450L, 1180L};
                Long[] startDelays = new Long[]{-60L, 250L, -170L, 480L, 310L, 30L};
                for (int n = 0; n <= 5; ++n) {
                    // Scale goes from 1 to 0.8 and back, repeating forever (-1 is
                    // ValueAnimator.INFINITE).
                    ValueAnimator scaleAnim = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
                    scaleAnim.setDuration(durations[n]);
                    scaleAnim.setRepeatCount(-1);
                    scaleAnim.setStartDelay(startDelays[n]);
                    // The first argument is 0 for the scale animator and 1 for the alpha animator;
                    // n is the dot index.
                    AnimationListenerCallback scaleListenerCallback = new AnimationListenerCallback(0, n, this);
                    this.animatorListeners.put(scaleAnim, new ValueAnimatorListenerAdapter(scaleListenerCallback));
                    AnimationUpdateCallback scaleUpdateCallback = new AnimationUpdateCallback(0, n, this);
                    this.updateListeners.put(scaleAnim, scaleUpdateCallback);
                    // Alpha runs 160, 110, 90 and back to 160, with the same duration and delay as
                    // the scale.
                    ValueAnimator alphaAnim = ValueAnimator.ofInt(160, 110, 90, 160);
                    alphaAnim.setDuration(durations[n]);
                    alphaAnim.setRepeatCount(-1);
                    alphaAnim.setStartDelay(startDelays[n]);
                    AnimationListenerCallback alphaListenerCallback = new AnimationListenerCallback(1, n, this);
                    this.animatorListeners.put(alphaAnim, new ValueAnimatorListenerAdapter(alphaListenerCallback));
                    AnimationUpdateCallback alphaUpdateCallback = new AnimationUpdateCallback(1, n, this);
                    this.updateListeners.put(alphaAnim, alphaUpdateCallback);
                    list.add(scaleAnim);
                    list.add(alphaAnim);
                }
                this.animators = list;
                this.animatorsCreated = true;
            }
            List<? extends ValueAnimator> animators = this.animators;
            if (animators == null) return;
            Iterator<? extends ValueAnimator> iterator = animators.iterator();
            // If the first animator has started, the set counts as running and nothing is attached
            // again. Repeated calls, such as the one from onDraw's pendingStart, therefore add no
            // duplicate listeners.
            if (iterator.hasNext() && iterator.next().isStarted()) return;
            List<? extends ValueAnimator> startList = this.animators;
            if (startList != null) {
                for (ValueAnimator valueAnimator : startList) {
                    ValueAnimator.AnimatorUpdateListener updateListener = this.updateListeners.get(valueAnimator);
                    // Listeners are attached just before starting because stop removes them.
                    if (updateListener != null) {
                        valueAnimator.addUpdateListener(updateListener);
                    }
                    Animator.AnimatorListener animatorListener = this.animatorListeners.get(valueAnimator);
                    if (animatorListener != null) {
                        valueAnimator.addListener(animatorListener);
                    }
                    valueAnimator.start();
                }
            }
            // Asks the callback, the view, to redraw.
            this.invalidateSelf();
        }

        @Override
        public void stop() {
            List<? extends ValueAnimator> list = this.animators;
            if (list == null) return;
            for (ValueAnimator animator : list) {
                // Animators never started are skipped. Update listeners go before end() and the
                // others only after it, so the end event still reaches listeners added with
                // addListener.
                if (!animator.isStarted()) continue;
                animator.removeAllUpdateListeners();
                animator.end();
                animator.removeAllListeners();
            }
        }
    }

}
