package app.exchange.transactions;

import app.exchange2.ExchangeTransaction;
import java.util.List;
import r0.s.c.j;
import io.reactivex.functions.Function;

/**
 * The orders from observeOrders become the dbTransactions that NewTransactionFilter checks against
 * the given remote list.
 */
public final class TransactionSyncMapper<T, R> implements Function {
    public final ExchangeUseCaseBundle bundle;

    public TransactionSyncMapper(ExchangeUseCaseBundle exchangeUseCaseBundle) {
        super();
        this.bundle = exchangeUseCaseBundle;
    }

    public final Object apply(Object obj) {
        List<ExchangeTransaction> list = (List) obj;
        j.e(list, "remoteTransactions");
        return this.bundle.getExchangeTransactionsUseCase.exchangeGateway.observeOrders().n().j(new NewTransactionFilter(list));
    }
}
