/*
 * Provider that creates a new WalletSyncService on every get() and asks each of its three
 * providers for a dependency at that moment, so neither the service nor its dependencies are
 * cached here.
 */
package app.bnb.send;

import javax.inject.Provider;

import app.bnb.wallet.repository.ExchangeApi;
import app.price.repository.WalletRepository;
import app.ton.api.TonWalletApi;

public final class WalletSyncServiceFactory implements Provider<WalletSyncService> {
    public final Provider<ExchangeApi> bnbGatewayProvider;
    public final Provider<WalletRepository> priceGatewayProvider;
    public final Provider<TonWalletApi> walletsRepositoryProvider;

    public WalletSyncServiceFactory(Provider<ExchangeApi> bnbGatewayProvider, Provider<WalletRepository> priceGatewayProvider, Provider<TonWalletApi> walletsRepositoryProvider) {
        this.bnbGatewayProvider = bnbGatewayProvider;
        this.priceGatewayProvider = priceGatewayProvider;
        this.walletsRepositoryProvider = walletsRepositoryProvider;
    }

    @Override
    public WalletSyncService get() {
        // Arguments are positional and must match the WalletSyncService constructor order
        // (exchange API, price repository, wallet API); that constructor null-checks each one.
        return new WalletSyncService(this.bnbGatewayProvider.get(), this.priceGatewayProvider.get(), this.walletsRepositoryProvider.get());
    }
}
