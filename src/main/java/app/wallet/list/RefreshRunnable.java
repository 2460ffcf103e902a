package app.wallet.list;

import io.reactivex.functions.Action;

/**
 * Each run calls loadWallets on the same presenter, so every trigger reloads the whole list.
 */
public final class RefreshRunnable implements o0.b.d0.a {
    public final WalletsPresenter presenter;

    public RefreshRunnable(WalletsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.loadWallets();
    }
}
