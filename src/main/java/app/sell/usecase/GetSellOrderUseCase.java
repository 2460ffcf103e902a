/*
 * Passes a transaction id straight to the exchange-history API's loadTransaction. It returns that
 * Flowable of Optional<SellTransaction> without mapping or catching anything.
 */
package app.sell.usecase;

import app.exchange.history.ExchangeHistoryApi;
import app.wallet.model2.Optional;
import app.wallet.sell2.SellTransaction;

import r0.s.c.j;

public final class GetSellOrderUseCase {
    public final ExchangeHistoryApi sellGateway;

    public GetSellOrderUseCase(ExchangeHistoryApi exchangeHistoryApi) {
        j.e(exchangeHistoryApi, "sellGateway");
        this.sellGateway = exchangeHistoryApi;
    }

    public final io.reactivex.Flowable<Optional<SellTransaction>> getSellOrder(String str) {
        j.e(str, "id");
        return this.sellGateway.loadTransaction(str);
    }
}
