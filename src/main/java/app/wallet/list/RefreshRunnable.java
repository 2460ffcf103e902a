/*
 * RxJava Action whose run() asks the presenter it holds to loadWallets(); it keeps that presenter
 * reference for as long as the action is held.
 */
package app.wallet.list;

import io.reactivex.functions.Action;

public final class RefreshRunnable implements io.reactivex.functions.Action {
    public final WalletsPresenter presenter;

    public RefreshRunnable(WalletsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.loadWallets();
    }
}
