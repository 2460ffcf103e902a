package app.exchange.transactions;

import app.asset.GetAssetsUseCase;
import app.exchange.mapper.OrderApi;

/**
 * Builds an AssetCurrencyLoader rather than a class named after this factory. The gateway goes
 * first and the assets use case second; each get() makes a new one.
 */
public final class GetExchangeCurrenciesUseCaseFactory implements p0.a.a {
    public final p0.a.a<OrderApi> exchangeGatewayProvider;
    public final p0.a.a<GetAssetsUseCase> getAssetsUseCaseProvider;

    public GetExchangeCurrenciesUseCaseFactory(p0.a.a<OrderApi> exchangeGatewayProvider, p0.a.a<GetAssetsUseCase> getAssetsUseCaseProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
        this.getAssetsUseCaseProvider = getAssetsUseCaseProvider;
    }

    public final Object get() {
        return new AssetCurrencyLoader(this.exchangeGatewayProvider.get(), this.getAssetsUseCaseProvider.get());
    }
}
