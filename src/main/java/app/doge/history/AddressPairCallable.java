/*
 * Returns the address pair it was built with, which lets WalletIndexUpdater emit that same pair
 * once its index saves complete.
 */
package app.doge.history;

import java.util.concurrent.Callable;

public final class AddressPairCallable<V> implements Callable {
    public final TransactionHistoryFetcher.AddressPair pair;

    public AddressPairCallable(TransactionHistoryFetcher.AddressPair addressPair) {
        this.pair = addressPair;
    }

    @Override
    public Object call() {
        return this.pair;
    }
}
