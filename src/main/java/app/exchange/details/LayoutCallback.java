package app.exchange.details;

import android.view.ViewTreeObserver;

import r0.s.b.a;

public final class LayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final a action;

    public LayoutCallback(a action) {
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        // This runs on every global layout pass, because the listener never removes itself.
        this.action.invoke();
    }
}
