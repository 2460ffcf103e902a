/*
 * Animation listener that invokes the stored end action when the animation finishes; the start and
 * repeat callbacks do nothing, so the action runs only at the end.
 */
package app.filter;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the presenter's end action once the filter chips have closed. */
public final class CollapseEndListener implements Animation.AnimationListener {
    public final Function0<Unit> endAction;

    public CollapseEndListener(Function0<Unit> endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        endAction.invoke();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
