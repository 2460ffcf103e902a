/*
 * Wraps one BtcTransaction in a Callable whose call returns that same instance every time, so a
 * transaction needing no work can start a Single through fromCallable.
 */
package app.bitcoin.send;

import app.wallet.model2.BtcTransaction;

import java.util.concurrent.Callable;

public final class ConstantTransactionCallable<V> implements Callable<BtcTransaction> {
    public final BtcTransaction transaction;

    public ConstantTransactionCallable(BtcTransaction btcTransaction) {
        this.transaction = btcTransaction;
    }

    @Override // java.util.concurrent.Callable
    public BtcTransaction call() {
        return this.transaction;
    }
}
