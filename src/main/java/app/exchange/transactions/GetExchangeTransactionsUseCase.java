/*
 * Holds the OrderApi whose observeOrders stream TransactionSyncMapper reads; set once after j.e.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class GetExchangeTransactionsUseCase {
    public final OrderApi exchangeGateway;

    public GetExchangeTransactionsUseCase(OrderApi orderApi) {
        j.e(orderApi, "exchangeGateway");
        this.exchangeGateway = orderApi;
    }
}
