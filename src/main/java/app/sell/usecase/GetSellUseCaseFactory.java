package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;

import p0.a.a;

/**
 * Creates a fresh GetSellUseCase on every get and reads the provider each time.
 */
public final class GetSellUseCaseFactory implements a<GetSellUseCase> {
    public final a<ExchangeHistoryApi> sellGatewayProvider;

    public GetSellUseCaseFactory(a<ExchangeHistoryApi> aVar) {
        this.sellGatewayProvider = aVar;
    }

    public GetSellUseCase get() {
        return new GetSellUseCase((ExchangeHistoryApi) this.sellGatewayProvider.get());
    }
}
