/*
 * Stage of syncWallet that, for each address pair, writes 0 to two stored indexes for the wallet's
 * address type and then passes the same pair downstream.
 */
package app.brilenor.tx.build;

import app.wallet.model3.BtcvWallet;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class SetAddressIndexMapper<T, R> implements Function {
    public final BtcvWalletSyncService syncService;
    public final BtcvWallet btcvWallet;

    public SetAddressIndexMapper(BtcvWalletSyncService btcvWalletSyncService, BtcvWallet btcvWallet) {
        this.syncService = btcvWalletSyncService;
        this.btcvWallet = btcvWallet;
    }

    @Override
    public Object apply(Object o) {
        BtcvWalletSyncService.AddressPair addresses = (BtcvWalletSyncService.AddressPair) o;
        r0.s.c.j.e(addresses, "it");
        BtcvWalletSyncService syncService = this.syncService;
        BtcvWallet.AddressType addressType = this.btcvWallet.getAddressType();
        // andThen orders the writes: setWalletOutIndex starts only after setColorIndex completes,
        // and an error in either ends the chain with that error.
        Completable updateIndexes = syncService.bitcoinVaultGateway.setColorIndex(0, addressType).andThen(syncService.bitcoinVaultGateway.setWalletOutIndex(0, addressType));
        r0.s.c.j.d(updateIndexes, "bitcoinVaultGateway.setW\u2026OutIndex(0, addressType))");
        // The pair is emitted only once both writes complete; ConstantCallable supplies it.
        return updateIndexes.toSingle(new ConstantCallable<>(addresses));
    }
}
