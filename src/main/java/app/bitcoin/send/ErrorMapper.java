/*
 * Error handler for syncWallet's onErrorResumeNext. It turns any failure into a successful Single
 * that carries a WalletFailure for the wallet, so subscribers receive a result value instead of an
 * error.
 */
package app.bitcoin.send;

import app.wallet.model3.BtcWallet;
import app.wallet.result.ActionResult;

import java.util.List;

public final class ErrorMapper<T, R> implements o0.b.d0.j {
    public final BtcWallet type;

    // Callback to convert errors into failures

    public ErrorMapper(BtcWallet type) {
        this.type = type;
    }

    @Override
    public Object apply(Object value) {
        Throwable error = (Throwable) value;
        r0.s.c.j.e(error, "it");
        // mergeDelayError can bundle several task errors into a CompositeException; the code
        // replaces that bundle with the Throwable r0.n.g.j returns for its list.
        if (error instanceof io.reactivex.exceptions.CompositeException) {
            List exceptions = ((io.reactivex.exceptions.CompositeException) error).getExceptions();
            r0.s.c.j.d(exceptions, "it.exceptions");
            error = (Throwable) r0.n.g.j(exceptions);
        }
        r0.s.c.j.d(error, "error");
        ActionResult.WalletFailure failure = new ActionResult.WalletFailure(type, error);

        return io.reactivex.Single.just(failure);
    }
}
