/*
 * Holds the order gateway in one final field that is set once in the constructor and never
 * reassigned.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class ExchangeDeps {

    public final OrderApi exchangeGateway;

    public ExchangeDeps(OrderApi exchangeGateway) {
        j.e(exchangeGateway, "exchangeGateway");

        this.exchangeGateway = exchangeGateway;
    }
}
