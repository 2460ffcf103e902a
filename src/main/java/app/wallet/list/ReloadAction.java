/*
 * RxJava action that reloads the presenter's wallets when run; the item id argument is not kept.
 */
package app.wallet.list;

import io.reactivex.functions.Action;

public final class ReloadAction implements Action {
    public final WalletsPresenter owner;

    public ReloadAction(WalletsPresenter owner, String itemId) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.loadWallets();
    }
}
