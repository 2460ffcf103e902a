package app.exchange.transactions;

import app.asset.GetAssetsUseCase;
import app.exchange.mapper.OrderApi;
import javax.inject.Provider;

/**
 * Builds an AssetCurrencyLoader rather than a class named after this factory. The gateway goes
 * first and the assets use case second; each get() makes a new one.
 */
public final class GetExchangeCurrenciesUseCaseFactory implements Provider {
    public final Provider<OrderApi> exchangeGatewayProvider;
    public final Provider<GetAssetsUseCase> getAssetsUseCaseProvider;

    public GetExchangeCurrenciesUseCaseFactory(Provider<OrderApi> exchangeGatewayProvider, Provider<GetAssetsUseCase> getAssetsUseCaseProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
        this.getAssetsUseCaseProvider = getAssetsUseCaseProvider;
    }

    public final Object get() {
        return new AssetCurrencyLoader(this.exchangeGatewayProvider.get(), this.getAssetsUseCaseProvider.get());
    }
}
