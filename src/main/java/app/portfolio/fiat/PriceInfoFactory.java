/*
 * Provider that returns a new FiatRatesLoader on each get, built from the repository its injected
 * provider returns at that call.
 */
package app.portfolio.fiat;

import javax.inject.Provider;

import app.price.repository.WalletRepository;

public final class PriceInfoFactory implements javax.inject.Provider {

    public final javax.inject.Provider<WalletRepository> priceGatewayProvider;

    public PriceInfoFactory(javax.inject.Provider<WalletRepository> priceGatewayProvider) {
        this.priceGatewayProvider = priceGatewayProvider;
    }

    @Override
    public Object get() {
        WalletRepository priceGateway = priceGatewayProvider.get();
        return new FiatRatesLoader(priceGateway);
    }
}
