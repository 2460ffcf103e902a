/*
 * Callable that returns the AddressPair it was built with, so WalletSetupMapper can emit that pair
 * after its index updates complete.
 */
package app.bitcoin.send;

import java.util.concurrent.Callable;

public final class ResultCallable<V> implements Callable {
    public final TransactionHistoryRepository.AddressPair result;

    public ResultCallable(TransactionHistoryRepository.AddressPair addressPair) {
        this.result = addressPair;
    }

    @Override
    public Object call() {
        return this.result;
    }
}
