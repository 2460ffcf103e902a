/*
 * Wraps a transaction that is already known so that a Callable can hand it back unchanged, for
 * example when building a Single that needs no further lookups.
 */
package app.doge.history;

import app.wallet.model2.DogeTransaction;
import java.util.concurrent.Callable;

public final class ConstantTransactionCallable<V> implements Callable<DogeTransaction> {
    public final DogeTransaction transaction;

    public ConstantTransactionCallable(DogeTransaction dogeTransaction) {
        this.transaction = dogeTransaction;
    }

    @Override
    public DogeTransaction call() {
        return this.transaction;
    }
}
