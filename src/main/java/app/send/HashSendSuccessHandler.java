/*
 * Finishes a send that returns a hash string. It syncs the single BchWallet destination and hides
 * loading. It then shows the success view with the presenter's amount, recipient address and the
 * hash, and tracks send_success with the stored bundle.
 */
package app.send;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.BchWallet;
import io.reactivex.functions.Consumer;

public final class HashSendSuccessHandler<T> implements Consumer {
  public final TransferConfirmPresenter presenter;
  public final BchWallet destination;
  public final Bundle args;

  public HashSendSuccessHandler(TransferConfirmPresenter presenter, BchWallet destination,
      Bundle args) {
    this.presenter = presenter;
    this.destination = destination;
    this.args = args;
  }

  @Override public void accept(Object obj) {
    String hash = (String) obj;
    WalletSyncManager syncManager = this.presenter.getSyncManager();
    WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
    builder.setWallets(AppExtensionsKt.singletonListOf(this.destination), false);
    syncManager.requestSync(
        new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
    ((TxView) this.presenter.view).hideLoading();
    // The presenter's view is cast to TxView, so a view that does not implement it throws
    // ClassCastException here.
    AppExtensionsKt.showSendSuccess$default((TxView) this.presenter.view, this.destination,
        this.presenter.amount, this.presenter.addressTo, hash, null,
        16, null);
    this.presenter.getAnalytics().track("send_success", this.args);
  }
}
