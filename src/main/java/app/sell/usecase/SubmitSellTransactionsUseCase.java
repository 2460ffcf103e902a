/*
 * Hands a list of sell orders to the exchange-history API's saveCurrencies. It returns that
 * Completable as is, so the caller learns only success or failure.
 */
package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;
import app.wallet.sell2.SellOrder;

import java.util.List;

import r0.s.c.j;

public final class SubmitSellTransactionsUseCase {
    public final ExchangeHistoryApi sellGateway;

    public SubmitSellTransactionsUseCase(ExchangeHistoryApi exchangeHistoryApi) {
        j.e(exchangeHistoryApi, "sellGateway");
        this.sellGateway = exchangeHistoryApi;
    }

    public final io.reactivex.Completable submitTransactions(List<SellOrder> list) {
        j.e(list, "transactions");
        return this.sellGateway.saveCurrencies(list);
    }
}
