/*
 * Holds the OrderApi that ExchangeRateFeeMapper reads to request price summaries; set once after
 * j.e.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class ExchangeRateFeeUseCase {
    public final OrderApi exchangeGateway;

    public ExchangeRateFeeUseCase(OrderApi orderApi) {
        j.e(orderApi, "exchangeGateway");
        this.exchangeGateway = orderApi;
    }
}
