/*
 * Holds the OrderApi that ExchangeRateRequestMapper reads for price summaries; set once after j.e.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class ExchangeRateRequestUseCase {
    public final OrderApi exchangeGateway;

    public ExchangeRateRequestUseCase(OrderApi orderApi) {
        j.e(orderApi, "exchangeGateway");
        this.exchangeGateway = orderApi;
    }
}
