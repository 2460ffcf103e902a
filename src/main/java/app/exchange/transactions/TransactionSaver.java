/*
 * Hands the transaction list it receives to saveTransactions, reached through the bundle's
 * saveExchangeTransactionsUseCase and its OrderApi, and returns that call's result.
 */
package app.exchange.transactions;

import app.exchange2.ExchangeTransaction;
import java.util.List;
import r0.s.c.j;

public final class TransactionSaver<T, R> implements o0.b.d0.j {
    public final ExchangeUseCaseBundle bundle;

    public TransactionSaver(ExchangeUseCaseBundle exchangeUseCaseBundle) {
        super();
        this.bundle = exchangeUseCaseBundle;
    }

    public final Object apply(Object obj) {
        List<ExchangeTransaction> list = (List) obj;
        j.e(list, "it");
        return this.bundle.saveExchangeTransactionsUseCase.exchangeGateway.saveTransactions(list);
    }
}
