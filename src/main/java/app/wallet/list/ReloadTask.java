/*
 * RxJava action that asks the given presenter to reload its wallets each time it runs.
 */
package app.wallet.list;

import io.reactivex.functions.Action;

public final class ReloadTask implements Action {
    public final WalletsPresenter owner;

    public ReloadTask(WalletsPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.loadWallets();
    }
}
