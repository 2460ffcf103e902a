package app.bitcoin.send;

import app.wallet.core.data.repository.WalletsRepository;
import app.wallet.btc.repository.WalletService;
import app.price.repository.WalletRepository;

/**
 * Each get builds a new TransactionHistoryRepository. The three dependencies are taken from their
 * providers at that call, not when the factory is built.
 */
public final class SendUseCaseFactory implements p0.a.a {
    public final p0.a.a<WalletService> bitcoinGatewayProvider;
    public final p0.a.a<WalletRepository> walletRepositoryProvider;
    public final p0.a.a<WalletsRepository> walletsRepositoryProvider;

    public SendUseCaseFactory(p0.a.a<WalletService> bitcoinGatewayProvider, p0.a.a<WalletRepository> walletRepositoryProvider, p0.a.a<WalletsRepository> walletsRepositoryProvider) {
        this.bitcoinGatewayProvider = bitcoinGatewayProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.walletsRepositoryProvider = walletsRepositoryProvider;
    }

    @Override // p0.a.a
    public Object get() {
        return new TransactionHistoryRepository(this.bitcoinGatewayProvider.get(), this.walletRepositoryProvider.get(), this.walletsRepositoryProvider.get());
    }
}
