package app.util.view;

import android.view.View;

/**
 * View animations that list items share.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Scales the view from one size to another on both axes over the given time. */
    public static void animateScale(View view, float from, float to, long duration) {
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to).setDuration(duration).start();
    }
}
