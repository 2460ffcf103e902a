/*
 * Stores the exchange-history API it is given as its sell gateway, its only field; it has no
 * methods.
 */
package app.sell.usecase;

import app.credential.UserIdSource;
import app.exchange.history.ExchangeHistoryApi;

import r0.s.c.j;

public final class SellWithUserIdUseCase {
    public final ExchangeHistoryApi sellGateway;

    public SellWithUserIdUseCase(ExchangeHistoryApi exchangeHistoryApi, UserIdSource userIdSource) {
        j.e(exchangeHistoryApi, "sellGateway");
        j.e(userIdSource, "getUserIdUseCase");
        this.sellGateway = exchangeHistoryApi;
    }
}
