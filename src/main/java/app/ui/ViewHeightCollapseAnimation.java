/*
 * Animation that shrinks a view's layout height from targetHeight toward zero and hides the view
 * with GONE on the final frame.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import r0.s.c.j;

public final class ViewHeightCollapseAnimation extends Animation {

    public final int targetHeight;
    public final View view;

    public ViewHeightCollapseAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        j.e(t, "t");

        if (interpolatedTime == 1.0f) {
            view.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is targetHeight minus the elapsed share, so 200 at 0.25 gives 150;
            // requestLayout makes the new height take effect.
            layoutParams.height = targetHeight - ((int)(targetHeight * interpolatedTime));
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
