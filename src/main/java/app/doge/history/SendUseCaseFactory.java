package app.doge.history;

import app.doge.wallet.repository.HistoryDataSource;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;

/**
 * Each get() builds a new TransactionHistoryFetcher from the three providers.
 */
public final class SendUseCaseFactory implements p0.a.a {
    public final p0.a.a<HistoryDataSource> dogeGatewayProvider;
    public final p0.a.a<WalletRepository> feeGatewayProvider;
    public final p0.a.a<TonWalletApi> walletsRepositoryProvider;

    /**
     * The arguments are stored in this order: history source, price repository, wallet API.
     */
    public SendUseCaseFactory(p0.a.a<HistoryDataSource> aVar, p0.a.a<WalletRepository> aVar2, p0.a.a<TonWalletApi> aVar3) {
        this.dogeGatewayProvider = aVar;
        this.feeGatewayProvider = aVar2;
        this.walletsRepositoryProvider = aVar3;
    }

    @Override
    public Object get() {
        return new TransactionHistoryFetcher(this.dogeGatewayProvider.get(), this.feeGatewayProvider.get(), this.walletsRepositoryProvider.get());
    }
}
