/*
 * Completes a send whose result is a hash string for a BnbWallet destination. It requests a sync
 * of that one wallet and hides the loading state. It then shows the success view with the
 * presenter's amount, recipient address and the hash, and tracks send_success with the stored
 * bundle.
 */
package app.send;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.BnbWallet;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;

public final class EosSendSuccessHandler<T> implements Consumer {
  public final TransferConfirmPresenter presenter;
  public final BnbWallet destination;
  public final Bundle args;

  public EosSendSuccessHandler(TransferConfirmPresenter presenter, BnbWallet destination,
      Bundle args) {
    this.presenter = presenter;
    this.destination = destination;
    this.args = args;
  }

  @Override public void accept(Object obj) {
    String it = (String) obj;
    WalletSyncManager syncManager = this.presenter.getSyncManager();
    WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
    // Only the destination wallet goes into the sync list; no source wallet is added here.
    builder.setWallets(AppExtensionsKt.singletonListOf(this.destination), false);
    syncManager.requestSync(
        new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
    ((TxView) this.presenter.view).hideLoading();
    TxView view = (TxView) this.presenter.view;
    BnbWallet destination = this.destination;
    // Amount and address are taken from the presenter at the moment the result arrives.
    BigDecimal amount = this.presenter.amount;
    String addressTo = this.presenter.addressTo;
    AppExtensionsKt.showSendSuccess$default(view, destination, amount, addressTo, it, null, 16,
        null);
    this.presenter.getAnalytics().track("send_success", this.args);
  }
}
