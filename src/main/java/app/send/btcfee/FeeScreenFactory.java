package app.send.btcfee;

import b.c.a.l.a;

// Supplies the view state of the fee screen.
public class FeeScreenFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call builds a new FeeView; no instance is shared.
        return new FeeSelectionEventSource();
    }
}
