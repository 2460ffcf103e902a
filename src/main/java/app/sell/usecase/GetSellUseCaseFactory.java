/*
 * Provider that builds a new GetSellUseCase on every get() call. Each time, it asks the wrapped
 * provider again for the exchange-history API.
 */
package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;

import javax.inject.Provider;

public final class GetSellUseCaseFactory implements Provider<GetSellUseCase> {
    public final Provider<ExchangeHistoryApi> sellGatewayProvider;

    public GetSellUseCaseFactory(Provider<ExchangeHistoryApi> aVar) {
        this.sellGatewayProvider = aVar;
    }

    public GetSellUseCase get() {
        return new GetSellUseCase((ExchangeHistoryApi) this.sellGatewayProvider.get());
    }
}
