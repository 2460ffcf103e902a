package app.portfolio.fiat;

import javax.inject.Provider;

import app.price.repository.WalletRepository;

/**
 * Each get() builds a new CurrencySource from the gateway supplied by priceGatewayProvider.
 */
public final class CurrencySourceFactory implements p0.a.a {

    public final p0.a.a<WalletRepository> priceGatewayProvider;

    public CurrencySourceFactory(p0.a.a<WalletRepository> priceGatewayProvider) {
        this.priceGatewayProvider = priceGatewayProvider;
    }

    @Override
    public Object get() {
        WalletRepository priceGateway = priceGatewayProvider.get();
        return new CurrencySource(priceGateway);
    }
}
