/*
 * Maps an exchange order to a single that syncs the ETH account behind the source asset and joins
 * the order with the sync result through OrderPairMapper.
 */
package app.exchange;

import app.exchange2.ExchangeOrder;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

public final class EthOrderFetcher<T, R> implements o0.b.d0.j {
    public final ExchangePresenter viewModel;
    public final Coin asset;

    public EthOrderFetcher(ExchangePresenter exchangePresenter, Coin coin) {
        this.viewModel = exchangePresenter;
        this.asset = coin;
    }

    @Override
    public final Object apply(Object obj) {
        int i;
        ExchangeOrder exchangeOrder = (ExchangeOrder) obj;
        r0.s.c.j.e(exchangeOrder, "order");
        Coin coin = this.asset;
        // The account index comes from an EthWallet or an EthToken; any other coin type uses
        // account 0.
        if (coin instanceof EthWallet) {
            i = ((EthWallet) coin).accountIndex;
        } else {
            i = coin instanceof EthToken ? ((EthToken) coin).accountIndex : 0;
        }
        WalletSyncFetcher useCase = viewModel.getEthWalletUseCase;
        // getEthWalletUseCase must be set before apply runs; with it null, nothing is returned and
        // the method ends in throw null.
        if (useCase != null) {
            // firstOrError keeps only the first sync emission and fails the single if the sync
            // completes without one.
            return useCase.syncWalletAt(i).firstOrError().map(new OrderPairMapper<>(exchangeOrder));
        }
        r0.s.c.j.k("getEthWalletUseCase");
        throw null;
    }
}
