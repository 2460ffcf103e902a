/*
 * Holds one OrderApi reference, set once in the constructor and exposed as a public final field.
 */
package app.feature.access;

import app.exchange.mapper.OrderApi;

import r0.s.c.j;

public final class ExchangeGatewayHolder {
    public final OrderApi exchangeGateway;

    public ExchangeGatewayHolder(OrderApi exchangeGateway) {
        j.e(exchangeGateway, "exchangeGateway");
        this.exchangeGateway = exchangeGateway;
    }
}
