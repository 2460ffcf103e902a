/*
 * Creates a new FetchExchangeTransactionUseCase on every get() call, taking the UserIdSource and
 * then the OrderApi from their providers each time, in the use case constructor's order.
 */
package app.exchange.transactions;

import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;

public final class FetchExchangeTransactionUseCaseFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OrderApi> exchangeGatewayProvider;
    public final javax.inject.Provider<UserIdSource> getUserIdProvider;

    public FetchExchangeTransactionUseCaseFactory(javax.inject.Provider<UserIdSource> getUserIdProvider, javax.inject.Provider<OrderApi> exchangeGatewayProvider) {
        this.getUserIdProvider = getUserIdProvider;
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    public final Object get() {
        return new FetchExchangeTransactionUseCase(this.getUserIdProvider.get(), this.exchangeGatewayProvider.get());
    }
}
