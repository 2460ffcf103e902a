/*
 * Handles each list of EOS wallets. An empty list is ignored. A non-empty list has all its wallets
 * put into a single sync request, and then the view's navigateToActiveWallet gets r0.n.g.j's
 * result for the list, cast to EosWallet.
 */
package app.eos.account;

import app.domain.usecase.WalletSyncManager;
import app.wallet.model3.EosWallet;

import java.util.List;

public final class EosWalletsConsumer<T> implements io.reactivex.functions.Consumer {
  public final EosAccountPresenter presenter;

  @Override
  public void accept(Object o) {
    List eosWallets = (List) o;
    if (!eosWallets.isEmpty()) {
      EosAccountPresenter eosAccountPresenter = presenter;
      WalletSyncManager walletSyncManager =
          eosAccountPresenter.syncManager;
      if (walletSyncManager != null) {
        WalletSyncManager.SyncRequestBuilder builder =
            new WalletSyncManager.SyncRequestBuilder();
        // The whole list goes into one builder, so a single requestSync call covers every wallet.
        builder.addWallets(eosWallets);
        WalletSyncManager.SyncRequestBuilder.SyncRequest request = new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder);
        walletSyncManager.requestSync(request);
        eosAccountPresenter.view.navigateToActiveWallet((EosWallet) r0.n.g.j(eosWallets));
      } else {
        // With a null syncManager, this throws a NullPointerException before any sync or
        // navigation.
        throw null;
      }
    }
  }

  public EosWalletsConsumer(EosAccountPresenter presenter) {
    this.presenter = presenter;
  }
}
