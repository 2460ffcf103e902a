/*
 * Zero-argument callback that ActivityFragment attaches to its two buttons, choosing its action by
 * kind. Kind 0 calls the host's onBuyCryptoClicked when a listener is attached, and kind 1 clears
 * the search through the presenter's view. fragment is typed Object but is cast to
 * ActivityFragment in both branches.
 */
package app.activity.list.ui;

import kotlin.Unit;
import r0.s.c.l;

public final class ButtonClickAction extends l implements kotlin.jvm.functions.Function0<Unit> {
    public final int kind;
    public final Object fragment;

    public ButtonClickAction(int kind, Object fragment) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Only kinds 0 and 1 are handled; any other kind reaches throw null, which raises
                // a NullPointerException.
                throw null;
            }
            ((HistoryView) ((ActivityFragment) this.fragment).getPresenter().view).clearSearch();
            return Unit.INSTANCE;
        }
        // Read at click time, so the null check covers taps that arrive after onDetach has cleared
        // the listener.
        ActivityFragment.ActivityFragmentListener activityFragmentListener = ((ActivityFragment) this.fragment).listener;
        if (activityFragmentListener != null) {
            activityFragmentListener.onBuyCryptoClicked();
        }
        return Unit.INSTANCE;
    }
}
