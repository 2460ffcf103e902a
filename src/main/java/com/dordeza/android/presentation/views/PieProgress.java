/*
 * A view that draws a filled pie wedge whose inner PieDrawable runs a float animator from 360 down
 * to 0 over duration milliseconds. PieProgress owns the lifecycle: unless paused, it starts the
 * drawable when attached and again on the first draw after that, and ends its animator when
 * detached. When resized, it fits the drawable into its padded area. The drawable's invalidateSelf
 * calls come back through the callback set in the constructor to invalidateDrawable, which redraws
 * the view.
 */
package com.dordeza.android.presentation.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.progress.PieProgressUpdateListener;
import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PieProgress extends View {
  public PieDrawable drawable = new PieDrawable();
  /**
   * Animator length in milliseconds, 20 000 (20 s) by default. PieDrawable.start reads it on every
   * start, so setDuration only takes effect at the next start.
   */
  public long duration = 20000L;
  public boolean paused;
  public boolean animating;

  public PieProgress(Context context, AttributeSet attrs) {
    super(context, attrs);
    drawable.setCallback(this);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // When paused is true, attaching neither starts the drawable nor sets animating, so the pie
    // stays still.
    if (!paused) {
      animating = true;
      drawable.start();
      postInvalidate();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    if (!paused) {
      drawable.cancelAnimators();
      animating = false;
      postInvalidate();
    }
    super.onDetachedFromWindow();
  }

  /**
   * Both sizes are resolved from the width spec, so the height equals the width whenever that spec
   * is EXACTLY or AT_MOST.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int[] state = getDrawableState();
    if (drawable.isStateful()) {
      drawable.setState(state);
    }
    // the width spec is used for both dimensions
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int saveCount = canvas.save();
    // The bounds set in onSizeChanged are relative to the content box starting at 0,0, so the
    // canvas is shifted by the left and top padding before drawing and restored afterwards.
    canvas.translate(getPaddingLeft(), getPaddingTop());
    drawable.draw(canvas);
    canvas.restoreToCount(saveCount);

    // animating is set on attach, so the first draw after attaching calls start again. start ends
    // the running animator and starts it over from 360. The flag is then cleared, so later draws
    // leave the animator running.
    if (animating) {
      drawable.start();
      animating = false;
    }
  }

  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();
    int[] state = getDrawableState();
    if (drawable.isStateful()) {
      drawable.setState(state);
    }
  }

  @Override
  public void drawableHotspotChanged(float x, float y) {
    super.drawableHotspotChanged(x, y);
    drawable.setHotspot(x, y);
  }

  @Override
  public void invalidateDrawable(Drawable drawable) {
    if (verifyDrawable(drawable)) {
      invalidate();
    } else {
      super.invalidateDrawable(drawable);
    }
  }

  @Override
  public boolean verifyDrawable(Drawable who) {
    return who == drawable || super.verifyDrawable(who);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    int ww = w - getPaddingRight() - getPaddingLeft();
    int hh = h - getPaddingTop() - getPaddingBottom();

    // PieDrawable does not override getIntrinsicWidth or getIntrinsicHeight, so Drawable's default
    // of -1 for both gives an aspect of 1, and the pie is fitted as a square.
    float intrinsicAspect = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
    float boundAspect = ww / (float) hh;

    int left;
    int top;
    int right;
    int bottom;

    // Example with no padding, w = 300 and h = 200: boundAspect is 1.5, so width = 200, left =
    // (300 - 200) / 2 = 50, right = 250, top = 0 and bottom = 200, giving a centered 200 by 200
    // square.
    if (intrinsicAspect != boundAspect) {
      if (boundAspect > intrinsicAspect) {
        int width = (int) (hh * intrinsicAspect);
        top = 0; // fill vertical
        left = (ww - width) / 2; // center horizontal
        right = width + left;
        bottom = hh;
      } else {
        int height = (int) (1 / intrinsicAspect * ww);
        left = 0; // fill horizontal
        top = (hh - height) / 2; // center vertical
        right = ww;
        bottom = height + top;
      }
    } else {
      left = 0;
      top = 0;
      right = ww;
      bottom = hh;
    }

    drawable.setBounds(left, top, right, bottom);
  }

  public final void setDuration(long duration) {
    this.duration = duration;
  }

  public final long getDuration() {
    return duration;
  }

  public final class PieDrawable extends Drawable implements Animatable {
    /**
     * A 2 dp inset applied on every side of the bounds in draw.
     */
    public final float strokePadding = AppExtensionsKt.dpToPxInt(2);
    public float sweepAngle;

    public List<? extends ValueAnimator> animators;
    public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listenerMap = new HashMap<>();
    public boolean started;
    public Rect bounds = new Rect();

    public final Paint paint = new Paint();

    public PieDrawable() {
      paint.setColor(Color.parseColor("#66A3D1"));
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
      super.onBoundsChange(bounds);
      this.bounds = bounds;
    }

    /**
     * Only animators already started are touched. Update listeners are removed before end(), so
     * jumping to the end value does not reach them. Removing them also keeps the next start from
     * attaching a second copy of the listener stored in listenerMap.
     */
    public final void cancelAnimators() {
      List<? extends ValueAnimator> animators = this.animators;
      if (animators != null) {
        for (ValueAnimator animator : animators) {
          if (animator.isStarted()) {
            animator.removeAllUpdateListeners();
            animator.end();
            animator.removeAllListeners();
          }
        }
      }
    }

    /**
     * start builds a list holding a single animator, so that animator's state stands for the
     * drawable; the result is false before the first start.
     */
    @Override
    public boolean isRunning() {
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
      // Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock, and the negative sweep
      // goes counter-clockwise; useCenter closes it into a wedge. Example: a sweepAngle of 90
      // fills the quarter from 12 to 9 o'clock.
      canvas.drawArc(
        bounds.left + strokePadding,
        bounds.top + strokePadding,
        bounds.right - strokePadding,
        bounds.bottom - strokePadding,
        270f,
        -sweepAngle,
        true,
        paint);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @SuppressLint("Recycle")
    @Override
    public void start() {
      cancelAnimators();

      // The animator and its update listener are created only once, because started stays true
      // afterwards; every later start reuses them.
      if (!started) {
        ArrayList<ValueAnimator> animators = new ArrayList<>();

        ValueAnimator portionAnimator = ValueAnimator.ofFloat(360f, 0f);
        portionAnimator.setInterpolator(new LinearInterpolator());
        PieProgressUpdateListener portionUpdater = new PieProgressUpdateListener(this);
        listenerMap.put(portionAnimator, portionUpdater);
        animators.add(portionAnimator);

        this.animators = animators;

        started = true;
      }

      List<? extends ValueAnimator> animators = this.animators;
      if (animators == null) {
        return;
      }
      for (ValueAnimator animator : animators) {
        ValueAnimator.AnimatorUpdateListener updateListener = listenerMap.get(animator);
        if (updateListener != null) {
          animator.addUpdateListener(updateListener);
        }
        animator.setDuration(PieProgress.this.getDuration());
        animator.start();
      }

      this.invalidateSelf();
    }

    @Override
    public void stop() {
      cancelAnimators();
    }

  }
}
