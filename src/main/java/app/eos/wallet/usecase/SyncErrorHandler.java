/*
 * The error fallback for EosSyncMapper. It turns any failure of the load-and-store chain into a
 * successful Single of WalletFailure, carrying the wallet from the captured Optional together with
 * the error, so the sync caller gets a result item instead of a stream error.
 */
package app.eos.wallet.usecase;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.result.ActionResult;
import java.util.List;
import r0.n.g;
import r0.s.c.j;

public final class SyncErrorHandler<T, R> implements o0.b.d0.j {
    public final Optional result;

    public SyncErrorHandler(Optional optional) {
        this.result = optional;
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        j.e(th, "it");
        // unwrap a composite error to its first cause
        if (th instanceof io.reactivex.exceptions.CompositeException) {
            List<Throwable> list = ((io.reactivex.exceptions.CompositeException) th).getExceptions();
            j.d(list, "it.exceptions");
            th = g.j(list);
        }
        // result.value is non-null here because EosSyncMapper installs this handler only in its
        // branch where the wallet is present.
        Coin coin = (Coin) this.result.value;
        j.d(th, "error");
        return new io.reactivex.internal.operators.single.SingleJust(new ActionResult.WalletFailure(coin, th));
    }
}
