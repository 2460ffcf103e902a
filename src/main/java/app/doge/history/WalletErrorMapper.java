/*
 * Converts a refresh error into a successful Single carrying WalletFailure, so callers receive
 * failures as results. Composite errors, which mergeDelayError produces when several parts fail,
 * are first reduced to a single cause.
 */
package app.doge.history;

import app.wallet.model3.DogeWallet;
import app.wallet.result.ActionResult;
import java.util.List;

public final class WalletErrorMapper<T, R> implements o0.b.d0.j {
    public final DogeWallet wallet;

    public WalletErrorMapper(DogeWallet dogeWallet) {
        this.wallet = dogeWallet;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        r0.s.c.j.e(error, "it");
        // A composite error is reported by its first cause
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            List<Throwable> list = ((io.reactivex.exceptions.CompositeException) error).getExceptions();
            r0.s.c.j.d(list, "it.exceptions");
            error = r0.n.g.j(list);
        }
        // Errors that are not composite pass through unchanged.
        r0.s.c.j.d(error, "error");
        return io.reactivex.Single.just(new ActionResult.WalletFailure(this.wallet, error));
    }
}
