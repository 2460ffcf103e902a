package app.lock.screen;

import r0.s.b.a;
import r0.s.c.l;

public final class ResetExitFlagAction extends l implements a {

    public final LockScreenPresenter presenter;

    public ResetExitFlagAction(LockScreenPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Ends the double-back window, so the next back press warns again instead of exiting.
        presenter.exitRequested = false;
        return r0.m.a;
    }
}
