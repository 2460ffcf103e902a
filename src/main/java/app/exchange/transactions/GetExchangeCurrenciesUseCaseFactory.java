/*
 * Creates an AssetCurrencyLoader on every get() call from the OrderApi and GetAssetsUseCase
 * providers, read in that order; ExchangeUseCaseBundle stores such a loader as
 * getExchangeCurrenciesUseCase.
 */
package app.exchange.transactions;

import app.asset.GetAssetsUseCase;
import app.exchange.mapper.OrderApi;

public final class GetExchangeCurrenciesUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OrderApi> exchangeGatewayProvider;
    public final javax.inject.Provider<GetAssetsUseCase> getAssetsUseCaseProvider;

    public GetExchangeCurrenciesUseCaseFactory(javax.inject.Provider<OrderApi> exchangeGatewayProvider, javax.inject.Provider<GetAssetsUseCase> getAssetsUseCaseProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
        this.getAssetsUseCaseProvider = getAssetsUseCaseProvider;
    }

    public final Object get() {
        return new AssetCurrencyLoader(this.exchangeGatewayProvider.get(), this.getAssetsUseCaseProvider.get());
    }
}
