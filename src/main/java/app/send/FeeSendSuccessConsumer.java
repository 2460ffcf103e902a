/*
 * Reacts to a successful TonWallet send, with the String result held as hash. It requests a sync
 * for just that wallet, then makes the presenter's TxView stop loading and receive the submitted
 * transaction.
 */
package app.send;

import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.TonWallet;
import io.reactivex.functions.Consumer;

public final class FeeSendSuccessConsumer<T> implements Consumer {
    public final TransferConfirmPresenter presenter;
    public final TonWallet request;

    @Override
    public void accept(Object o) {
        String hash = (String) o;
        WalletSyncManager syncManager = presenter.getSyncManager();
        WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
        builder.setWallets(AppExtensionsKt.singletonListOf(request), false);
        syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));

        ((TxView) presenter.view).hideLoading();
        // amount and addressTo are read from the presenter when the hash arrives. No analytics
        // event is tracked here, unlike the success consumers for the other wallet types.
        AppExtensionsKt.submitTransaction((TxView) presenter.view, request, presenter.amount, presenter.addressTo, hash, null, 16, null);
    }

    public FeeSendSuccessConsumer(TransferConfirmPresenter presenter, TonWallet tonWallet) {
        this.presenter = presenter;
        request = tonWallet;
    }
}
