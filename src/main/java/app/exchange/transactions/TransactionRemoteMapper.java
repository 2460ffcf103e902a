/*
 * Given a user id, loads that user's exchange history from the OrderApi held in an
 * ExchangeHistoryUseCase and returns the result of getHistory unchanged.
 */
package app.exchange.transactions;

import r0.s.c.j;

public final class TransactionRemoteMapper<T, R> implements o0.b.d0.j {
    public final ExchangeHistoryUseCase exchangeHistoryUseCase;

    public TransactionRemoteMapper(ExchangeHistoryUseCase exchangeHistoryUseCase) {
        super();
        this.exchangeHistoryUseCase = exchangeHistoryUseCase;
    }

    public final Object apply(Object obj) {
        String userId = (String) obj;
        j.e(userId, "it");
        return this.exchangeHistoryUseCase.exchangeGateway.getHistory(userId);
    }
}
