/*
 * Callable that returns the AddressPair it was built with; SetAddressIndexMapper uses it to emit
 * that pair after its writes complete.
 */
package app.brilenor.tx.build;

import java.util.concurrent.Callable;

public final class ConstantCallable<V> implements Callable {
    public final BtcvWalletSyncService.AddressPair value;

    public ConstantCallable(BtcvWalletSyncService.AddressPair addressPair) {
        this.value = addressPair;
    }

    @Override
    public Object call() {
        return this.value;
    }
}
