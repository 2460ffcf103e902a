/*
 * Finishes a send that yields a transaction hash string. It syncs the presenter's ethWallet
 * together with the destination token when that wallet is set, then hides the loading state. It
 * shows the success view for the token with the hash, and logs send_success with the bundle
 * captured at construction.
 */
package app.send;

import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import io.reactivex.functions.Consumer;

public final class BtcSendSuccessHandler2<T> implements Consumer {
  public final TransferConfirmPresenter presenter;
  public final EthToken destination;
  public final Bundle args;

  public BtcSendSuccessHandler2(TransferConfirmPresenter presenter, EthToken destination,
      Bundle args) {
    this.presenter = presenter;
    this.destination = destination;
    this.args = args;
  }

  @Override public void accept(Object obj) {
    String hash = (String) obj;
    TransferConfirmPresenter owner = this.presenter;
    EthWallet ethWallet = owner.ethWallet;
    // With no ethWallet on the presenter, the sync request is skipped, but hiding loading, the
    // success view and analytics still run.
    if (ethWallet != null) {
      WalletSyncManager syncManager = owner.getSyncManager();
      WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
      builder.setWallets(r0.n.g.t(new app.wallet.model3.Coin[]{ethWallet, this.destination}), false);
      syncManager.requestSync(
          new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
    }

    ((TxView) this.presenter.view).hideLoading();
    TxView view = (TxView) this.presenter.view;
    AppExtensionsKt.showSendSuccess$default(view, this.destination, this.presenter.amount,
        this.presenter.addressTo, hash, null, 16, null);
    this.presenter.getAnalytics().track("send_success", this.args);
  }
}
