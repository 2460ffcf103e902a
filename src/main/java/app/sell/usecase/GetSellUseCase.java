/*
 * Stores the exchange-history API as its sell gateway; it has no other state and no methods.
 */
package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;

import r0.s.c.j;

public final class GetSellUseCase {
    public final ExchangeHistoryApi sellGateway;

    public GetSellUseCase(ExchangeHistoryApi exchangeHistoryApi) {
        j.e(exchangeHistoryApi, "sellGateway");
        this.sellGateway = exchangeHistoryApi;
    }
}
