/*
 * Provider that builds a new ExchangeDeps on every get call instead of caching one instance.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;

public final class ExchangeDepsFactory implements javax.inject.Provider {

    public final javax.inject.Provider<OrderApi> exchangeGatewayProvider;

    public ExchangeDepsFactory(javax.inject.Provider<OrderApi> exchangeGatewayProvider) {
        this.exchangeGatewayProvider = exchangeGatewayProvider;
    }

    @Override
    public Object get() {
        // The gateway provider is asked again on each call, so each ExchangeDeps holds whatever
        // that provider returns at that moment.
        OrderApi exchangeGateway = exchangeGatewayProvider.get();

        return new ExchangeDeps(exchangeGateway);
    }
}
