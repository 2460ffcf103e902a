package app.transactiondetails;

import android.view.ViewTreeObserver;

import r0.s.b.a;
import r0.s.c.j;

/**
 * Invokes callback on every layout pass, since the listener never removes itself.
 */
public final class GlobalLayoutCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final a callback;

    public GlobalLayoutCallbackListener(a callback) {
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        j.d(callback.invoke(), "invoke(...)");
    }
}
