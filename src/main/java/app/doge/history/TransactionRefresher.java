/*
 * Final preparation step. It saves the transaction as a one-element list through the shared data
 * source and, once the save completes, emits that same transaction; if the save fails, that error
 * is emitted instead.
 */
package app.doge.history;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.DogeTransaction;
import r0.s.c.j;

public final class TransactionRefresher<T, R> implements o0.b.d0.j {
    public final TransactionPreparer preparer;

    public TransactionRefresher(TransactionPreparer transactionPreparer) {
        this.preparer = transactionPreparer;
    }

    @Override
    public final Object apply(Object obj) {
        DogeTransaction transaction = (DogeTransaction) obj;
        j.e(transaction, "it");
        return this.preparer.dependencies.dogeGateway.saveTransactions(AppExtensionsKt.singletonListOf(transaction)).toSingleDefault(transaction);
    }
}
