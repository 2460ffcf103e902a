/*
 * Runs the given Kotlin no-argument function each time the view tree it is registered with reports
 * a global layout pass.
 */
package app.trade.sell;

import android.view.ViewTreeObserver;

import r0.s.c.j;

public final class InvokeOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final kotlin.jvm.functions.Function0 action;

    public InvokeOnLayoutListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        j.d(this.action.invoke(), "invoke(...)");
    }
}
