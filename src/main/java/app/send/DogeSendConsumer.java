/*
 * Handles a successful Doge send once the transaction hash arrives. It asks the presenter's sync
 * manager to refresh only the sending wallet, then hides the loading indicator. It then shows the
 * success screen with the presenter's current amount, destination and the hash, and tracks
 * send_success with the bundle given at construction.
 */
package app.send;

import android.os.Bundle;
import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.DogeWallet;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public final class DogeSendConsumer<T> implements Consumer<String> {
    public final TransferConfirmPresenter presenter;
    public final DogeWallet dogeWallet;
    public final Bundle bundle;

    public DogeSendConsumer(TransferConfirmPresenter presenter, DogeWallet dogeWallet, Bundle bundle) {
        this.presenter = presenter;
        this.dogeWallet = dogeWallet;
        this.bundle = bundle;
    }

    @Override
    public void accept(String hash) {
        WalletSyncManager syncManager = this.presenter.getSyncManager();
        WalletSyncManager.SyncParams params = new WalletSyncManager.SyncParams();
        // A one-element list limits the sync request to the wallet that just sent, not every
        // wallet.
        params.setWallets(AppExtensionsKt.singletonListOf(this.dogeWallet), false);
        syncManager.requestSync(new WalletSyncManager.SyncParams.Request(params));
        ((TxView) this.presenter.getView()).hideLoading();
        TxView view = (TxView) this.presenter.getView();
        DogeWallet dogeWallet = this.dogeWallet;
        // Amount and destination are read from the presenter when the hash arrives, not captured
        // at construction, so they reflect the presenter's values at that moment.
        BigDecimal amount = this.presenter.getAmount();
        String addressTo = this.presenter.getAddressTo();
        AppExtensionsKt.showSendSuccess$default(view, dogeWallet, amount, addressTo, hash, null, 16, null);
        this.presenter.getAnalyticsTracker().track("send_success", this.bundle);
    }
}
