/*
 * Error handler for a wallet sync. It turns any throwable into a successful Single of
 * WalletFailure for the callback's wallet, so the sync reports failure as a value.
 */
package app.wallet.eth;

import app.wallet.model3.EthWallet;
import app.wallet.result.ActionResult;

import java.util.List;

public final class SyncErrorMapper<T, R> implements o0.b.d0.j {
    public final EthWalletSynchronizer.WalletSyncCallback callback;

    public SyncErrorMapper(EthWalletSynchronizer.WalletSyncCallback walletSyncCallback) {
        this.callback = walletSyncCallback;
    }

    @Override
    public Object apply(Object t) {
        Throwable th = (Throwable) t;
        r0.s.c.j.e(th, "it");
        // A CompositeException is replaced by the result of r0.n.g.j on its inner exceptions
        // before wrapping.
        if (th instanceof io.reactivex.exceptions.CompositeException) {
            List<Throwable> exceptions = ((io.reactivex.exceptions.CompositeException) th).getExceptions();
            r0.s.c.j.d(exceptions, "it.exceptions");
            th = r0.n.g.j(exceptions);
        }
        EthWallet wallet = this.callback.ethWallet;
        ActionResult.WalletFailure failure = new ActionResult.WalletFailure(wallet, th);
        return io.reactivex.Single.just(failure);
    }
}
