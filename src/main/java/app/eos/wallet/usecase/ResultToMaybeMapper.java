/*
 * Shared stateless function that turns an ActionResult into a Completable. A WalletFailure becomes
 * an error carrying its getError() throwable, and every other result completes normally.
 */
package app.eos.wallet.usecase;

import app.wallet.result.ActionResult;

// Convert ActionResult into a Completable
public final class ResultToMaybeMapper<T, R> implements o0.b.d0.j {
    public static final ResultToMaybeMapper INSTANCE = new ResultToMaybeMapper();

    @Override
    public Object apply(Object obj) {
        ActionResult actionResult = (ActionResult) obj;
        r0.s.c.j.e(actionResult, "result");
        return actionResult instanceof ActionResult.WalletFailure ? 
            io.reactivex.Completable.error(((ActionResult.WalletFailure) actionResult).getError()) 
            : io.reactivex.Completable.complete();
    }
}
