/*
 * Converts an ActionResult into a Completable: a WalletFailure becomes an error carrying its
 * stored Throwable, and any other result completes at once, so failures surface as stream errors.
 */
package app.wallet.eth;

import app.wallet.result.ActionResult;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class ResultToCompletableMapper<T, R> implements Function {
    public static final ResultToCompletableMapper INSTANCE = new ResultToCompletableMapper<>();

    @Override
    public Object apply(Object o) {
        ActionResult it = (ActionResult) o;
        return it instanceof ActionResult.WalletFailure ? Completable.error(((ActionResult.WalletFailure) it).getError()) : CompletableEmpty.INSTANCE;
    }
}
