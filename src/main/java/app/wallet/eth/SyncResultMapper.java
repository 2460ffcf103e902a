package app.wallet.eth;

import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;
import app.wallet.result.ActionResult;

/**
 * Turns a looked-up wallet into a sync result.
 */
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
        o0.b.w w;
        // An empty Optional becomes a MissingWalletFailure value rather than an error, so
        // downstream always receives an ActionResult.
        if (value == null) {
            ActionResult.MissingWalletFailure failure = new ActionResult.MissingWalletFailure(new IllegalStateException());
            w = new o0.b.e0.e.f.l<>(failure);
            r0.s.c.j.d(w, "Single.just(SyncResult.T…IllegalStateException()))");
        } else {
            w = this.synchronizer.syncWallet((EthWallet) value);
        }
        return w;
    }
}
