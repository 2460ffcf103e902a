/*
 * Consumer for an optional bitmap on the lock activity. When a bitmap is present, it becomes the
 * background view's drawable. That view then fades from 10% to full opacity over 200 ms, and the
 * darker overlay is set to 70%. When the Optional is empty, the overlay is made fully opaque
 * instead.
 */
package app.lock.screen;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.wallet.model2.Optional;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;

import r0.s.c.j;

public final class LockBackgroundConsumer<T> implements io.reactivex.functions.Consumer {

    public final LockActivity activity;

    public LockBackgroundConsumer(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object bitmapOptional) {
        // The argument must be an Optional; anything else fails this cast.
        Optional opt = (Optional) bitmapOptional;

        if (opt.value != null) {
            View t = activity.findCachedView(R.id.view_background);
            if (t != null) {
                Bitmap it = (Bitmap) opt.value;
                Resources resources = activity.getResources();
                j.d(resources, "resources");
                t.setBackground(new BitmapDrawable(resources, it));
            }
            View tableBackgroundView = activity.findCachedView(R.id.view_background);
            if (tableBackgroundView != null) {
                tableBackgroundView.setAlpha(0.1f);
                // The animation starts from the 0.1 alpha just set, so every new bitmap restarts
                // the fade from the beginning.
                tableBackgroundView.animate().alpha(1f).setDuration(200L);
            }
            View checkBackgroundView = activity.findCachedView(R.id.view_darker);
            if (checkBackgroundView != null) {
                checkBackgroundView.setAlpha(0.7f);
            }
        } else {
            View darkerView = activity.findCachedView(R.id.view_darker);
            if (darkerView != null) {
                darkerView.setAlpha(1f);
            }
        }
    }
}
