/*
 * Holds the OrderApi and UserIdSource that ExchangeLookupMapper reads through its context field;
 * both are set once in the constructor, after j.e runs on each.
 */
package app.exchange.transactions;

import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;
import r0.s.c.j;

public final class ExchangeContext {
    public final UserIdSource getUserIdUseCase;
    public final OrderApi exchangeGateway;

    public ExchangeContext(OrderApi orderApi, UserIdSource userIdSource) {
        j.e(orderApi, "exchangeGateway");
        j.e(userIdSource, "getUserIdUseCase");
        this.exchangeGateway = orderApi;
        this.getUserIdUseCase = userIdSource;
    }
}
