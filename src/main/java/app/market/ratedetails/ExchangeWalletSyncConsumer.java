/*
 * Receives a Coin, requests a sync of that one wallet through the presenter's sync manager, and
 * then has the presenter's view show the exchange screen for it.
 */
package app.market.ratedetails;

import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

public final class ExchangeWalletSyncConsumer
    implements io.reactivex.functions.Consumer
{

    public final RateDetailsPresenter presenter;

    public ExchangeWalletSyncConsumer(RateDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Because the Consumer type is raw, a non-Coin value fails here with a ClassCastException
        // before any sync request is made.
        Coin wallet = (Coin) obj;
        WalletSyncManager syncManager = this.presenter.syncManager;
        // Sync the wallet before opening the exchange screen
        WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
        builder.addWallets(AppExtensionsKt.singletonListOf(wallet));
        syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
        this.presenter.view.showExchangeView(wallet);
    }
}
