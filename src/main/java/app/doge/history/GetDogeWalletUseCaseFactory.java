package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;

/**
 * Each get() builds a new GetDogeWalletUseCase from the history source provider.
 */
public final class GetDogeWalletUseCaseFactory implements p0.a.a {
    public final p0.a.a<HistoryDataSource> dogeGatewayProvider;

    public GetDogeWalletUseCaseFactory(p0.a.a<HistoryDataSource> aVar) {
        this.dogeGatewayProvider = aVar;
    }

    @Override
    public Object get() {
        return new GetDogeWalletUseCase(this.dogeGatewayProvider.get());
    }
}
