package app.ui.progress;

import android.animation.ValueAnimator;

import com.dordeza.android.presentation.views.IosLikeSwitch;

/** Moves the switch's thumb and fill with the animator's value (0 off, 1 on). */
public final class ToggleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final IosLikeSwitch toggle;

    public ToggleUpdateListener(IosLikeSwitch toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        toggle.progress = (Float) animation.getAnimatedValue();
        toggle.invalidate();
    }
}
