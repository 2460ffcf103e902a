/*
 * Prints the error's stack trace and sets the darker overlay to full opacity. This matches what
 * LockBackgroundConsumer does when its Optional is empty.
 */
package app.lock.screen;

import android.view.View;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.lock.LockActivity;

public final class LockErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public final LockActivity activity;

    public LockErrorConsumer(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object th) {
        ((Throwable) th).printStackTrace();
        View viewDarker = activity.findCachedView(R.id.view_darker);
        if (viewDarker != null) {
            viewDarker.setAlpha(1f);
        }
    }
}
