/*
 * Receives the Optional holding the looked-up EosWallet and finishes the EOS send begun by
 * EosWalletSendTrigger. It syncs that wallet with the trigger's destination when present, then
 * hides loading. It shows success with the push response's transactionId and logs send_success
 * using the trigger's bundle.
 */
package app.send;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;
import app.eos.model2.PushTransactionModel;
import app.wallet.model2.Optional;
import app.wallet.model3.EosWallet;
import io.reactivex.functions.Consumer;

public final class EosWalletSuccessHandler<T> implements Consumer {
  public final EosWalletSendTrigger flow;
  public final PushTransactionModel response;

  public EosWalletSuccessHandler(EosWalletSendTrigger flow, PushTransactionModel response) {
    this.flow = flow;
    this.response = response;
  }

  @Override public void accept(Object obj) {
    // An empty Optional gives a null wallet. No sync is requested then, but hiding loading, the
    // success view and analytics still run.
    EosWallet wallet = (EosWallet) ((Optional) obj).value;
    if (wallet != null) {
      WalletSyncManager syncManager = this.flow.presenter.getSyncManager();
      WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
      builder.setWallets(r0.n.g.t(new app.wallet.model3.Coin[]{wallet, this.flow.destination}), false);
      syncManager.requestSync(
          new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
    }

    ((TxView) this.flow.presenter.view).hideLoading();
    AppExtensionsKt.showSendSuccess$default((TxView) this.flow.presenter.view, this.flow.destination,
        this.flow.presenter.amount, this.flow.presenter.addressTo, this.response.transactionId, null,
        16, null);
    this.flow.presenter.getAnalytics().track("send_success", this.flow.args);
  }
}
