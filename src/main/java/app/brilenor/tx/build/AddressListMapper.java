package app.brilenor.tx.build;

import java.util.List;
import io.reactivex.functions.Function;

/**
 * Passes the received list to saveFiats on the sync service's data source.
 */
public final class AddressListMapper<T, R> implements Function {
    public final BtcvWalletSyncService syncService;

    public AddressListMapper(BtcvWalletSyncService btcvWalletSyncService) {
        this.syncService = btcvWalletSyncService;
    }

    @Override
    public Object apply(Object o) {
        List it = (List) o;
        r0.s.c.j.e(it, "it");
        return this.syncService.bitcoinVaultGateway.saveFiats(it).k();
    }
}
