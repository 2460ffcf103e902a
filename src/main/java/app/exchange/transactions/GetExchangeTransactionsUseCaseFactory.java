package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import javax.inject.Provider;

/**
 * Each get() builds a new GetExchangeTransactionsUseCase around the gateway that the provider
 * returns.
 */
public final class GetExchangeTransactionsUseCaseFactory implements Provider {
    public final Provider<OrderApi> exchangeGatewayProvider;

    public GetExchangeTransactionsUseCaseFactory(Provider<OrderApi> exchangeGatewayProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    public final Object get() {
        return new GetExchangeTransactionsUseCase(this.exchangeGatewayProvider.get());
    }
}
