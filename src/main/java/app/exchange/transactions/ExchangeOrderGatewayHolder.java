/*
 * Holds one OrderApi, set once in the constructor after j.e runs on it; it keeps no other state.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class ExchangeOrderGatewayHolder {
    public final OrderApi exchangeGateway;

    public ExchangeOrderGatewayHolder(OrderApi orderApi) {
        j.e(orderApi, "exchangeGateway");
        this.exchangeGateway = orderApi;
    }
}
