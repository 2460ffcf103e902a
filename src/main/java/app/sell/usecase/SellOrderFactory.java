/*
 * Accepts the sell-order-list and transaction-submission use cases in its constructor but keeps
 * neither in a field.
 */
package app.sell.usecase;

import r0.s.c.j;

public final class SellOrderFactory {
    public SellOrderFactory(SellWithUserIdUseCase getSellOrderListUseCase, SubmitSellTransactionsUseCase saveSellTransactionsUseCase) {
        j.e(getSellOrderListUseCase, "getSellOrderListUseCase");
        j.e(saveSellTransactionsUseCase, "saveSellTransactionsUseCase");
    }
}
