/*
 * Runs after a wallet is created for a dapp session. It queues a sync for that single coin through
 * the presenter's WalletSyncManager, then passes the coin on as an EthWallet; a coin of any other
 * type throws ClassCastException.
 */
package app.browser;

import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import app.wallet.model3.EthWallet;

public final class WalletSyncMapper<T, R> implements o0.b.d0.j {

    public final SignMessagePresenter.WalletSyncHandler owner;

    @Override
    public Object apply(Object o) {
        Coin it = (Coin) o;
        r0.s.c.j.e(it, "it");

        WalletSyncManager syncManager = owner.presenter.syncManager;
        if (syncManager == null) {
            r0.s.c.j.k("syncManager");
            throw null;
        }

        WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
        builder.addWallets(AppExtensionsKt.singletonListOf(it));
        syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
        return (EthWallet) it;
    }

    public WalletSyncMapper(SignMessagePresenter.WalletSyncHandler owner) {
        this.owner = owner;
    }
}
