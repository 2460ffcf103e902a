/*
 * Holds the UserIdSource and OrderApi; TransactionRemoteMapper reads its exchangeGateway to load
 * history. Its constructor makes no j.e calls.
 */
package app.exchange.transactions;

import app.credential.UserIdSource;
import app.exchange.mapper.OrderApi;

public final class ExchangeHistoryUseCase {
    public final OrderApi exchangeGateway;
    public final UserIdSource getUserIdUseCase;

    public ExchangeHistoryUseCase(UserIdSource userIdSource, OrderApi orderApi) {
        this.getUserIdUseCase = userIdSource;
        this.exchangeGateway = orderApi;
    }
}
