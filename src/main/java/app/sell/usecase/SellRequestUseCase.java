/*
 * Holds the sell gateway, which SellWithFeeMapper calls to create transactions, together with a
 * UserIdSource.
 */
package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;
import r0.s.c.j;

public final class SellRequestUseCase {
    public final ExchangeHistoryApi sellGateway;
    public final UserIdSource getUserIdUseCase;

    public SellRequestUseCase(ExchangeHistoryApi sellGateway, UserIdSource getUserIdUseCase) {
        j.e(sellGateway, "sellGateway");
        j.e(getUserIdUseCase, "getUserIdUseCase");
        this.sellGateway = sellGateway;
        this.getUserIdUseCase = getUserIdUseCase;
    }

    /**
     * Raised by SellExceptionWrapper in place of an AppException, and carries only that
     * exception's message.
     */
    public static final class UserIdException extends Throwable {
        public UserIdException(String message) {
            super(message);
        }
    }
}
