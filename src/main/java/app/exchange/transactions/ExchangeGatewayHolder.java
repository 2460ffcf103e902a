/*
 * Holds one OrderApi, set once in the constructor after j.e runs on it, for callers that need only
 * the exchange gateway.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class ExchangeGatewayHolder {
    public final OrderApi exchangeGateway;

    public ExchangeGatewayHolder(OrderApi orderApi) {
        j.e(orderApi, "exchangeGateway");
        this.exchangeGateway = orderApi;
    }
}
