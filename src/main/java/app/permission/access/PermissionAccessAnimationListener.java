package app.permission.access;

import android.view.animation.Animation;

/**
 * Listener of the confirm button's slide-out on the permission screen. The grant itself is sent
 * from the click, not from the animation, so the animation's ends need nothing.
 */
public final class PermissionAccessAnimationListener implements Animation.AnimationListener {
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
