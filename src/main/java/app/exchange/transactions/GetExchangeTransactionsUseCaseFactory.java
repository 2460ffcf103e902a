/*
 * Creates a new GetExchangeTransactionsUseCase on every get() call, reading the OrderApi from its
 * provider each time, so any sharing depends on that provider.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;

public final class GetExchangeTransactionsUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OrderApi> exchangeGatewayProvider;

    public GetExchangeTransactionsUseCaseFactory(javax.inject.Provider<OrderApi> exchangeGatewayProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    public final Object get() {
        return new GetExchangeTransactionsUseCase(this.exchangeGatewayProvider.get());
    }
}
