/*
 * Runs the stored Function0 on every global layout pass of the view tree it is registered with,
 * until it is removed.
 */
package app.stake.ui;

import android.view.ViewTreeObserver;

public final class LayoutCallbackListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final kotlin.jvm.functions.Function0 action;

    public LayoutCallbackListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        r0.s.c.j.d(this.action.invoke(), "invoke(...)");
    }
}
