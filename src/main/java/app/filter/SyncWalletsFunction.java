/*
 * Takes newly added wallets, tells the view about them, requests a sync covering exactly those
 * wallets, and then returns the presenter's freshly built wallet items for the stream to continue
 * with.
 */
package app.filter;

import io.reactivex.functions.Function;

import app.domain.usecase.WalletSyncManager;

import java.util.List;

public final class SyncWalletsFunction<T, R> implements o0.b.d0.j {
    public final WalletListPresenter viewModel;

    public SyncWalletsFunction(WalletListPresenter presenter) {
        this.viewModel = presenter;
    }

    @Override
    public Object apply(Object o) {
        List wallets = (List) o;
        r0.s.c.j.e(wallets, "wallets");
        ((FilterView) viewModel.view).walletsAdded(wallets);
        WalletSyncManager walletSyncManager = viewModel.appSettings;
        // If the sync manager is null, apply throws after the view has already been told about the
        // wallets.
        if (walletSyncManager == null) {
            r0.s.c.j.k("syncManager");
            throw null;
        }
        WalletSyncManager.Builder builder = new WalletSyncManager.Builder();
        builder.addWallets(wallets);
        walletSyncManager.requestSync(new WalletSyncManager.Builder.SyncRequest(builder));
        return viewModel.buildWalletItems();
    }
}
