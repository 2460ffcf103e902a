/*
 * Keeps the exchange-history API it is given as its sell gateway, which is its only state.
 */
package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;

import r0.s.c.j;

public final class CancelSellUseCase {
    public final ExchangeHistoryApi sellGateway;

    public CancelSellUseCase(ExchangeHistoryApi exchangeHistoryApi) {
        j.e(exchangeHistoryApi, "sellGateway");
        this.sellGateway = exchangeHistoryApi;
    }
}
