package app.exchange.transactions;

import app.exchange.mapper.OrderApi;

/**
 * Each get() builds a new GetExchangeTransactionsUseCase around the gateway that the provider
 * returns.
 */
public final class GetExchangeTransactionsUseCaseFactory implements p0.a.a {
    public final p0.a.a<OrderApi> exchangeGatewayProvider;

    public GetExchangeTransactionsUseCaseFactory(p0.a.a<OrderApi> exchangeGatewayProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    public final Object get() {
        return new GetExchangeTransactionsUseCase(this.exchangeGatewayProvider.get());
    }
}
