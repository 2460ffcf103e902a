/*
 * Runs once a push succeeds with a PushTransactionModel. It asks the presenter's sync manager to
 * sync the one wallet given at construction, then hides the loading state. It then shows the
 * success view with the transaction id and memo, and records a send_success analytics event with
 * the stored bundle.
 */
package app.send;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.eos.model2.PushTransactionModel;
import app.wallet.model3.EosWallet;
import io.reactivex.functions.Consumer;

public final class BtcSendSuccessHandler<T> implements Consumer {
  public final TransferConfirmPresenter presenter;
  public final EosWallet request;
  public final Bundle args;

  public BtcSendSuccessHandler(TransferConfirmPresenter presenter, EosWallet request, Bundle args) {
    this.presenter = presenter;
    this.request = request;
    this.args = args;
  }

  @Override public void accept(Object obj) {
    PushTransactionModel transactionModel = (PushTransactionModel) obj;
    WalletSyncManager syncManager = this.presenter.getSyncManager();
    WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
    builder.setWallets(AppExtensionsKt.singletonListOf(this.request), false);
    syncManager.requestSync(
        new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
    ((TxView) this.presenter.view).hideLoading();
    TxView view = (TxView) this.presenter.view;
    EosWallet wallet = this.request;
    // A null presenter memo is passed as an empty string, so the view never gets null for it.
    // Amount, recipient address and memo are read from the presenter when the result arrives, not
    // when this handler was built.
    view.showSuccessView(wallet, this.presenter.amount, this.presenter.addressTo,
        transactionModel.transactionId, this.presenter.memo == null ? "" : this.presenter.memo);
    this.presenter.getAnalytics().track("send_success", this.args);
  }
}
