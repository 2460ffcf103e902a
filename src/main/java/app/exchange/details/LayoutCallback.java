/*
 * Adapts a Kotlin no-argument function to Android's global layout listener, invoking it on every
 * layout pass reported.
 */
package app.exchange.details;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0 action;

    public LayoutCallback(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        this.action.invoke();
    }
}
