/*
 * Builds a new TransactionHistoryRepository on each get call, taking the gateway, the price
 * WalletRepository and the WalletsRepository from their providers at that moment. Nothing is
 * cached, so two calls yield two repositories, each holding whatever instances the injected
 * providers hand out.
 */
package app.bitcoin.send;

import app.wallet.core.data.repository.WalletsRepository;
import app.wallet.btc.repository.WalletService;
import app.price.repository.WalletRepository;

public final class SendUseCaseFactory implements javax.inject.Provider {
    /**
     * The three providers are read only inside get and never in the constructor, so each lookup
     * waits until a repository is requested.
     */
    public final javax.inject.Provider<WalletService> bitcoinGatewayProvider;
    public final javax.inject.Provider<WalletRepository> walletRepositoryProvider;
    public final javax.inject.Provider<WalletsRepository> walletsRepositoryProvider;

    public SendUseCaseFactory(javax.inject.Provider<WalletService> bitcoinGatewayProvider, javax.inject.Provider<WalletRepository> walletRepositoryProvider, javax.inject.Provider<WalletsRepository> walletsRepositoryProvider) {
        this.bitcoinGatewayProvider = bitcoinGatewayProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.walletsRepositoryProvider = walletsRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new TransactionHistoryRepository(this.bitcoinGatewayProvider.get(), this.walletRepositoryProvider.get(), this.walletsRepositoryProvider.get());
    }
}
