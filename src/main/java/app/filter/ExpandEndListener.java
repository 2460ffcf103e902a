/*
 * Animation listener whose three callbacks are all empty, for an animation that needs a listener
 * but has nothing to run afterwards.
 */
package app.filter;

import android.view.animation.Animation;

/** The filter chips' opening: nothing follows it. */
public final class ExpandEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
