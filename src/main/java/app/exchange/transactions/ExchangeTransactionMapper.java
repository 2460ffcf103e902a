/*
 * Given a user id, gets from the OrderApi in WalletDeps the transaction for the symbol fixed at
 * construction, passing userId first and the symbol second.
 */
package app.exchange.transactions;

import r0.s.c.j;

public final class ExchangeTransactionMapper<T, R> implements o0.b.d0.j {
    public final WalletDeps walletDeps;
    public final String symbol;

    public ExchangeTransactionMapper(WalletDeps walletDeps, String symbol) {
        super();
        this.walletDeps = walletDeps;
        this.symbol = symbol;
    }

    public final Object apply(Object obj) {
        String userId = (String) obj;
        j.e(userId, "it");
        return this.walletDeps.exchangeGateway.getTransaction(userId, this.symbol);
    }
}
