package app.ui.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dordeza.android.presentation.views.IosLikeSwitch;

/** Keeps the switch's animating flag while its animator runs, so taps meanwhile are dropped. */
public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final IosLikeSwitch toggle;

    public ToggleAnimatorListener(IosLikeSwitch toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        toggle.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        toggle.animating = false;
    }
}
