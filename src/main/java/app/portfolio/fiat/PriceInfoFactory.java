package app.portfolio.fiat;

import javax.inject.Provider;

import app.price.repository.WalletRepository;

/**
 * Each get() builds a new FiatRatesLoader around the gateway taken from priceGatewayProvider.
 */
public final class PriceInfoFactory implements p0.a.a {

    public final p0.a.a<WalletRepository> priceGatewayProvider;

    public PriceInfoFactory(p0.a.a<WalletRepository> priceGatewayProvider) {
        this.priceGatewayProvider = priceGatewayProvider;
    }

    @Override
    public Object get() {
        WalletRepository priceGateway = priceGatewayProvider.get();
        return new FiatRatesLoader(priceGateway);
    }
}
