/*
 * Holds the sell gateway, which SellOrderMapper calls for refunds, together with a UserIdSource.
 */
package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;
import r0.s.c.j;

public final class SellOrderUseCase {
    public final ExchangeHistoryApi sellGateway;
    public final UserIdSource getUserIdUseCase;

    public SellOrderUseCase(ExchangeHistoryApi sellGateway, UserIdSource getUserIdUseCase) {
        j.e(sellGateway, "sellGateway");
        j.e(getUserIdUseCase, "getUserIdUseCase");
        this.sellGateway = sellGateway;
        this.getUserIdUseCase = getUserIdUseCase;
    }

    /**
     * Raised by SellErrorMapper in place of an AppException, and carries only that exception's
     * message.
     */
    public static final class SellOrderException extends Throwable {
        public SellOrderException(String message) {
            super(message);
        }
    }
}
