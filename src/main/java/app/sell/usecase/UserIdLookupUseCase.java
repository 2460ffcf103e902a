/*
 * Holds the sell gateway and a UserIdSource for user id lookups, plus a message-only exception
 * type.
 */
package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;
import r0.s.c.j;

public final class UserIdLookupUseCase {
    public final ExchangeHistoryApi sellGateway;
    public final UserIdSource getUserIdUseCase;

    public UserIdLookupUseCase(ExchangeHistoryApi sellGateway, UserIdSource getUserIdUseCase) {
        j.e(sellGateway, "sellGateway");
        j.e(getUserIdUseCase, "getUserIdUseCase");
        this.sellGateway = sellGateway;
        this.getUserIdUseCase = getUserIdUseCase;
    }

    /**
     * Extends Throwable directly, so code that throws it from an RxJava Action or function has to
     * treat it as a checked throwable.
     */
    public static final class UserIdLookupException extends Throwable {
        public UserIdLookupException(String message) {
            super(message);
        }
    }
}
