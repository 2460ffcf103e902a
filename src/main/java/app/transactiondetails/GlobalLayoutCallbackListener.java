/*
 * Adapts a Kotlin no-argument function to ViewTreeObserver's global-layout listener, so each
 * layout pass of the observed view tree invokes the stored callback.
 */
package app.transactiondetails;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;
import r0.s.c.j;

public final class GlobalLayoutCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0 callback;

    public GlobalLayoutCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        j.d(callback.invoke(), "invoke(...)");
    }
}
