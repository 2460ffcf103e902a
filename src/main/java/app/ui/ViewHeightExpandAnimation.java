/*
 * Animation that grows a view's layout height from 1 pixel toward targetHeight and releases it to
 * WRAP_CONTENT on the final frame.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import r0.s.c.j;

public final class ViewHeightExpandAnimation extends Animation {

    public final View view;
    public final int targetHeight;

    public ViewHeightExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        j.e(t, "t");

        // Example: a target of 300 gives 150 at 0.5 and 1 at 0, never 0; after the last frame the
        // view follows the size of its content.
        view.getLayoutParams().height = interpolatedTime == 1.0f ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.max(1, (int)(targetHeight * interpolatedTime));
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
