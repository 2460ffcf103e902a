/*
 * Builds a fresh BtcWallet of the given address type with the receive and change counts set and
 * most other fields null or zero; BitcoinWalletCreator runs it lazily through Single.fromCallable.
 */
package app.bitcoin.send;

import app.wallet.model3.BtcWallet;
import java.util.concurrent.Callable;

public final class WalletCreationCallable<V> implements Callable {
    public final BtcWallet.AddressType addressType;
    public final int receiveCount;
    public final int changeCount;

    public WalletCreationCallable(BtcWallet.AddressType addressType, int i, int i2) {
        this.addressType = addressType;
        this.receiveCount = i;
        this.changeCount = i2;
    }

    @Override
    public Object call() {
        BtcWallet.AddressType addressType = this.addressType;
        // The label is Legacy only for P2PKH; every other address type gets Segwit.
        return new BtcWallet(null, null, null, addressType, false, null, null, 0, 0, this.receiveCount, this.changeCount,
                0L, null, null, 0, 0, addressType == BtcWallet.AddressType.P2PKH ? "Legacy" : "Segwit", 63991);
    }
}
