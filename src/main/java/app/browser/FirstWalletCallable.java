/*
 * When called, returns the element r0.n.g.j picks from the list given at construction, cast to
 * EthWallet. WalletSyncHandler wraps it in Single.fromCallable, so the lookup runs on
 * subscription, not at construction.
 */
package app.browser;

import app.wallet.model3.EthWallet;

import java.util.List;
import java.util.concurrent.Callable;

public final class FirstWalletCallable<V> implements Callable {
    public final List wallets;

    @Override
    public Object call() {
        List wallets = this.wallets;
        r0.s.c.j.d(wallets, "wallets");
        return (EthWallet) r0.n.g.j(wallets);
    }

    public FirstWalletCallable(List wallets) {
        this.wallets = wallets;
    }
}
