/*
 * Bundles a user id source and an order gateway in two final fields; UserBalanceMapper reads the
 * gateway from here to update order status.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import app.credential.UserIdSource;
import r0.s.c.j;

public final class UserIdDeps {

    public final UserIdSource userIdUseCase;
    public final OrderApi exchangeGateway;

    public UserIdDeps(UserIdSource getUserIdUseCase,
                      OrderApi exchangeGateway) {
        j.e(getUserIdUseCase, "getUserIdUseCase");
        j.e(exchangeGateway, "exchangeGateway");

        this.userIdUseCase = getUserIdUseCase;
        this.exchangeGateway = exchangeGateway;
    }
}
