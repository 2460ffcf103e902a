/*
 * Draws a white chat bubble: a rounded rectangle inset by tailSize on the left and right, plus an
 * optional triangular tail at the bottom-left or bottom-right corner chosen by tailGravity. The
 * body is drawn first and then clipped out of the canvas, so the tail triangle paints only where
 * the body is not. One Path object is reused for both shapes and reset between them;
 * setTailGravity triggers a redraw.
 */
package com.dordeza.android.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.analytics.AppExtensionsKt;

public final class MessageBubbleLayout extends View {

    public enum TailGravity {
        START, END, NONE
    }

    public final int tailSize;
    public final float tailOffset;

    public TailGravity tailGravity;

    public final Path tailPath;
    public final Rect bounds;
    public final Paint paint;

    public MessageBubbleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        tailGravity = TailGravity.NONE;
        tailSize = AppExtensionsKt.dpToPxInt(12);
        // The tail triangle is twice tailSize wide and tall, so with tailSize 36 px it spans x 0
        // to 72 while the body starts at 36, overlapping the body by half.
        tailOffset = tailSize * 2f;
        tailPath = new Path();
        bounds = new Rect();
        paint = new Paint();
    }

    public final TailGravity getTailGravity() {
        return tailGravity;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(bounds);

        tailPath.addRoundRect(
              bounds.left + tailSize,
                bounds.top,
                bounds.right - tailSize,
                bounds.bottom,
                tailSize,
                tailSize,
                Path.Direction.CW);

        tailPath.setFillType(Path.FillType.EVEN_ODD);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawPath(tailPath, paint);

        // clipOutPath exists from API 26; older versions get the same effect from clipPath with
        // Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(tailPath);
        } else {
            canvas.clipPath(tailPath, Region.Op.DIFFERENCE);
        }

        tailPath.reset();
        tailPath.close();

        switch (tailGravity) {
            case START:
                tailPath.setFillType(Path.FillType.EVEN_ODD);
                // Right triangle with its right angle at (tailOffset, bottom); drawPath fills it
                // as if closed back to the start.
                tailPath.moveTo(0, bounds.bottom);
                tailPath.lineTo(tailOffset, bounds.bottom);
                tailPath.lineTo(tailOffset, bounds.bottom - tailOffset);

                canvas.drawPath(tailPath, paint);

                tailPath.reset();
                tailPath.close();

                break;
            case END:
                tailPath.setFillType(Path.FillType.EVEN_ODD);
                tailPath.moveTo(bounds.right, bounds.bottom);
                tailPath.lineTo(bounds.right - tailOffset, bounds.bottom);
                tailPath.lineTo(bounds.right - tailOffset, bounds.bottom - tailOffset);

                canvas.drawPath(tailPath, paint);

                tailPath.reset();
                tailPath.close();

                break;
            case NONE:
            default:
        }
    }

    public final void setTailGravity(TailGravity value) {
        tailGravity = value;
        invalidate();
    }
}
