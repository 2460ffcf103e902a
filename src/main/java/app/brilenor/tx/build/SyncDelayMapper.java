/*
 * Maps the tick of syncWallet's one-second timer to a Single of WalletSuccess for the captured
 * wallet. The tick value is ignored, and null and 2 are passed to the constructor as they stand.
 */
package app.brilenor.tx.build;

import io.reactivex.Single;
import app.wallet.model3.BtcvWallet;
import app.wallet.result.ActionResult;
import io.reactivex.functions.Function;

public final class SyncDelayMapper<T, R> implements o0.b.d0.j {
    public final BtcvWallet btcvWallet;

    public SyncDelayMapper(BtcvWallet btcvWallet) {
        this.btcvWallet = btcvWallet;
    }

    @Override
    public Object apply(Object o) {
        r0.s.c.j.e((Long) o, "it");
        ActionResult.WalletSuccess success = new ActionResult.WalletSuccess(this.btcvWallet, null, 2);
        return Single.just(success);
    }
}
