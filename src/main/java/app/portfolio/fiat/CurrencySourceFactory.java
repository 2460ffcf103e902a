/*
 * Provider that creates a fresh CurrencySource on each get call, wrapping the repository its
 * injected provider returns at that call.
 */
package app.portfolio.fiat;

import javax.inject.Provider;

import app.price.repository.WalletRepository;

public final class CurrencySourceFactory implements javax.inject.Provider {

    public final javax.inject.Provider<WalletRepository> priceGatewayProvider;

    public CurrencySourceFactory(javax.inject.Provider<WalletRepository> priceGatewayProvider) {
        this.priceGatewayProvider = priceGatewayProvider;
    }

    @Override
    public Object get() {
        WalletRepository priceGateway = priceGatewayProvider.get();
        return new CurrencySource(priceGateway);
    }
}
