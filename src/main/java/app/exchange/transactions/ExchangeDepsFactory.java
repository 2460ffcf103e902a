package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import javax.inject.Provider;

/**
 * Builds a new ExchangeDeps on every get() call, reading the gateway from exchangeGatewayProvider
 * each time. Nothing is cached in this class.
 */
public final class ExchangeDepsFactory implements Provider {

    public final Provider<OrderApi> exchangeGatewayProvider;

    public ExchangeDepsFactory(Provider<OrderApi> exchangeGatewayProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    @Override
    public Object get() {
        OrderApi exchangeGateway = exchangeGatewayProvider.get();

        return new ExchangeDeps(exchangeGateway);
    }
}
