/*
 * Applies each combined wallet state to the screen: it finds the tab position of the presenter's
 * wallet, shows the tabs with both flags, then shows that wallet again.
 */
package app.send.amount;

import app.wallet.model3.Coin;

import java.util.Iterator;

import io.reactivex.functions.Consumer;

import r0.s.c.j;

public final class WalletsStateConsumer<T> implements Consumer<SendAmountPresenter.WalletsState> {
    public final SendAmountPresenter presenter;

    public WalletsStateConsumer(SendAmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(SendAmountPresenter.WalletsState walletsState) {
        // Position of the presenter's wallet among the tabs, -1 when absent
        int index = 0;
        // Scans in list order and stops at the first wallet for which j.a on the two keys is true;
        // if that is the second wallet, index is 1.
        Iterator<Coin> it = walletsState.wallets.iterator();
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (j.a(it.next().getKey(), this.presenter.wallet.getKey())) {
                break;
            } else {
                index++;
            }
        }
        ((SendAmountView) this.presenter.C).showTabs(walletsState.wallets, index, walletsState.btcDescriptionShown, walletsState.ethDescriptionShown);
        // Runs on every state after showTabs, so the fragment is rebuilt each time, without
        // initial data after the first showWallet.
        this.presenter.showWallet(this.presenter.wallet);
    }
}
