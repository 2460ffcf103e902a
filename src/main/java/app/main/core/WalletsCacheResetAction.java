/*
 * When run, sets the presenter's walletsCache flag to false and then calls syncWallets, so the
 * sync starts only after the flag is cleared. A null walletsCache ends run with an exception
 * before either step.
 */
package app.main.core;

import app.history.FlagSource;

import io.reactivex.functions.Action;

import r0.s.c.j;

public final class WalletsCacheResetAction implements Action {

    public final WalletsPresenter presenter;

    @Override
    public final void run() {
        FlagSource walletsCache = this.presenter.walletsCache;
        if (walletsCache == null) {
            j.k("walletsCache");
            throw null;
        }
        walletsCache.setFlag(false);
        this.presenter.syncWallets();
    }

    public WalletsCacheResetAction(WalletsPresenter presenter) {
        this.presenter = presenter;
    }

}
