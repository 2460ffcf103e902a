/*
 * Builds a new GetDogeWalletUseCase on each get call, taking the data source from the injected
 * provider at that moment rather than at construction.
 */
package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;

public final class GetDogeWalletUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<HistoryDataSource> dogeGatewayProvider;

    public GetDogeWalletUseCaseFactory(javax.inject.Provider<HistoryDataSource> aVar) {
        this.dogeGatewayProvider = aVar;
    }

    @Override
    public Object get() {
        return new GetDogeWalletUseCase(this.dogeGatewayProvider.get());
    }
}
