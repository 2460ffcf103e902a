package app.exchange.transactions;

import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;
import javax.inject.Provider;

/**
 * Each get() builds a new FetchExchangeTransactionUseCase. The providers are passed in the order
 * the constructor takes them: user id source first, then gateway.
 */
public final class FetchExchangeTransactionUseCaseFactory implements Provider {
    public final Provider<OrderApi> exchangeGatewayProvider;
    public final Provider<UserIdSource> getUserIdProvider;

    public FetchExchangeTransactionUseCaseFactory(Provider<UserIdSource> getUserIdProvider, Provider<OrderApi> exchangeGatewayProvider) {
        this.getUserIdProvider = getUserIdProvider;
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    public final Object get() {
        return new FetchExchangeTransactionUseCase(this.getUserIdProvider.get(), this.exchangeGatewayProvider.get());
    }
}
