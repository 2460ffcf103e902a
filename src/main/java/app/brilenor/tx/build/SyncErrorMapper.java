/*
 * Converts a sync error into a Single that succeeds with WalletFailure for the captured wallet, so
 * callers of syncWallet receive failures as values rather than errors.
 */
package app.brilenor.tx.build;

import io.reactivex.Single;
import app.wallet.model3.BtcvWallet;
import app.wallet.result.ActionResult;

import java.util.List;
import io.reactivex.functions.Function;
import io.reactivex.exceptions.CompositeException;

public final class SyncErrorMapper<T, R> implements o0.b.d0.j {
    public final BtcvWallet wallet;

    public SyncErrorMapper(BtcvWallet btcvWallet) {
        this.wallet = btcvWallet;
    }

    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        r0.s.c.j.e(it, "it");
        // mergeDelayError bundles several task errors into a CompositeException. It is replaced by
        // the Throwable that r0.n.g.j returns from the inner list, so the failure carries a single
        // cause.
        if (it instanceof CompositeException) {
            List<Throwable> list = ((CompositeException) it).getExceptions();
            r0.s.c.j.d(list, "it.exceptions");
            it = (Throwable) r0.n.g.j(list);
        }
        Throwable e = it;
        r0.s.c.j.d(e, "error");
        ActionResult.WalletFailure failure = new ActionResult.WalletFailure(this.wallet, e);
        return Single.just(failure);
    }
}
