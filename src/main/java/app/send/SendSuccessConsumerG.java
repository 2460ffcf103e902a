/*
 * Success consumer for a BtcvWallet send, with the String result held as hash. It asks the sync
 * manager to sync just that wallet, updates the presenter's TxView, and tracks send_success with
 * the stored bundle.
 */
package app.send;

import android.os.Bundle;

import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.BtcvWallet;
import io.reactivex.functions.Consumer;

public final class SendSuccessConsumerG<T> implements Consumer {
    public final TransferConfirmPresenter presenter;
    public final BtcvWallet request;
    public final Bundle bundle;

    @Override
    public void accept(Object o) {
        String hash = (String) o;
        WalletSyncManager syncManager = presenter.getSyncManager();
        WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
        builder.setWallets(AppExtensionsKt.singletonListOf(request), false);
        // Steps run in order, so an exception thrown by the sync request leaves loading showing
        // and nothing tracked.
        syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
        ((TxView) presenter.view).hideLoading();
        AppExtensionsKt.submitTransaction((TxView) presenter.view, request, presenter.amount, presenter.addressTo, hash, null, 16, null);
        presenter.getAnalytics().track("send_success", bundle);
    }

    public SendSuccessConsumerG(TransferConfirmPresenter presenter, BtcvWallet btcvWallet, Bundle bundle) {
        this.presenter = presenter;
        request = btcvWallet;
        this.bundle = bundle;

    }
}
