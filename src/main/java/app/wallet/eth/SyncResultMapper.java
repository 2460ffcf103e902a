/*
 * Starts a sync for the wallet held in an Optional, as emitted by WalletSyncFetcher.syncWalletAt.
 * An empty Optional gives ActionResult.Failure with an IllegalStateException instead of an error.
 */
package app.wallet.eth;

import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;
import app.wallet.result.ActionResult;

public final class SyncResultMapper<T, R> implements o0.b.d0.j {
    public final EthWalletSynchronizer synchronizer;

    public SyncResultMapper(EthWalletSynchronizer ethWalletSynchronizer) {
        this.synchronizer = ethWalletSynchronizer;
    }

    @Override
    public Object apply(Object t) {
        Optional result = (Optional) t;
        r0.s.c.j.e(result, "result");
        Object value = result.value;
        io.reactivex.Single w;
        // A missing wallet is reported as a value, so downstream sees a Failure result rather than
        // an error terminating the stream.
        if (value == null) {
            ActionResult.Failure failure = new ActionResult.Failure(new IllegalStateException());
            w = io.reactivex.Single.just(failure);
            r0.s.c.j.d(w, "Single.just(SyncResult.T…IllegalStateException()))");
        } else {
            w = this.synchronizer.syncWallet((EthWallet) value);
        }
        return w;
    }
}
