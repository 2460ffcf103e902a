/*
 * Supplies a TransactionHistoryFetcher built from three injected providers. All three are resolved
 * again on each get call, so every call returns a separate instance.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;

public final class SendUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HistoryDataSource> dogeGatewayProvider;
    public final javax.inject.Provider<WalletRepository> feeGatewayProvider;
    public final javax.inject.Provider<TonWalletApi> walletsRepositoryProvider;

    public SendUseCaseFactory(javax.inject.Provider<HistoryDataSource> aVar, javax.inject.Provider<WalletRepository> aVar2, javax.inject.Provider<TonWalletApi> aVar3) {
        this.dogeGatewayProvider = aVar;
        this.feeGatewayProvider = aVar2;
        this.walletsRepositoryProvider = aVar3;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the providers are resolved in this order:
        // data source, then wallet repository, then wallet API.
        return new TransactionHistoryFetcher(this.dogeGatewayProvider.get(), this.feeGatewayProvider.get(), this.walletsRepositoryProvider.get());
    }
}
