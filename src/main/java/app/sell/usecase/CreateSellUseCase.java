/*
 * Holds the sell gateway and the user-id source that creating a sell uses, and defines the error
 * that CreateSellErrorMapper puts in place of an AppException.
 */
package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;

import r0.s.c.j;

public final class CreateSellUseCase {
    public final UserIdSource getUserIdUseCase;
    /**
     * SellByUserIdAmountMapper reads this field directly and calls createExchange on it.
     */
    public final ExchangeHistoryApi sellGateway;

    /**
     * Extends Throwable, not Exception, and carries only the message; the mapper does not chain
     * the AppException as its cause.
     */
    public static final class CreateSellException extends Throwable {
        public CreateSellException(String message) {
            super(message);
        }
    }

    public CreateSellUseCase(ExchangeHistoryApi exchangeHistoryApi, UserIdSource userIdSource) {
        j.e(exchangeHistoryApi, "sellGateway");
        j.e(userIdSource, "getUserIdUseCase");
        this.sellGateway = exchangeHistoryApi;
        this.getUserIdUseCase = userIdSource;
    }
}
