/*
 * Given remote transactions, takes only the first emission of stored orders from observeOrders and
 * maps it through NewTransactionFilter, so the result holds only the remote entries that are new
 * or changed.
 */
package app.exchange.transactions;

import app.exchange2.ExchangeTransaction;
import java.util.List;
import r0.s.c.j;

public final class TransactionSyncMapper<T, R> implements o0.b.d0.j {
    public final ExchangeUseCaseBundle bundle;

    public TransactionSyncMapper(ExchangeUseCaseBundle exchangeUseCaseBundle) {
        super();
        this.bundle = exchangeUseCaseBundle;
    }

    public final Object apply(Object obj) {
        List<ExchangeTransaction> list = (List) obj;
        j.e(list, "remoteTransactions");
        return this.bundle.getExchangeTransactionsUseCase.exchangeGateway.observeOrders().firstOrError().map(new NewTransactionFilter(list));
    }
}
