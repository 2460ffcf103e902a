package app.exchange.transactions;

import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;

/**
 * Each get() builds a new FetchExchangeTransactionUseCase. The providers are passed in the order
 * the constructor takes them: user id source first, then gateway.
 */
public final class FetchExchangeTransactionUseCaseFactory implements p0.a.a {
    public final p0.a.a<OrderApi> exchangeGatewayProvider;
    public final p0.a.a<UserIdSource> getUserIdProvider;

    public FetchExchangeTransactionUseCaseFactory(p0.a.a<UserIdSource> getUserIdProvider, p0.a.a<OrderApi> exchangeGatewayProvider) {
        this.getUserIdProvider = getUserIdProvider;
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    public final Object get() {
        return new FetchExchangeTransactionUseCase(this.getUserIdProvider.get(), this.exchangeGatewayProvider.get());
    }
}
