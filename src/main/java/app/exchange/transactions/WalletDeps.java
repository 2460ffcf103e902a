/*
 * Holds a user id source and an order gateway in final fields set once at construction, the same
 * pair that UserIdDeps carries as a separate type.
 */
package app.exchange.transactions;

import app.exchange.mapper.OrderApi;
import app.credential.UserIdSource;
import r0.s.c.j;

public final class WalletDeps {

    public final UserIdSource userIdUseCase;
    public final OrderApi exchangeGateway;

    public WalletDeps(UserIdSource getUserIdUseCase,
                      OrderApi exchangeGateway) {
        j.e(getUserIdUseCase, "getUserIdUseCase");
        j.e(exchangeGateway, "exchangeGateway");

        this.userIdUseCase = getUserIdUseCase;
        this.exchangeGateway = exchangeGateway;
    }
}
