/*
 * Maps a list to a Completable that saves it through the sync service's bitcoinVaultGateway with
 * saveFiats; onErrorComplete turns a failed save into completion.
 */
package app.brilenor.tx.build;

import java.util.List;

public final class AddressListMapper<T, R> implements o0.b.d0.j {
    public final BtcvWalletSyncService syncService;

    public AddressListMapper(BtcvWalletSyncService btcvWalletSyncService) {
        this.syncService = btcvWalletSyncService;
    }

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        r0.s.c.j.e(it, "it");
        return this.syncService.bitcoinVaultGateway.saveFiats(it).onErrorComplete();
    }
}
