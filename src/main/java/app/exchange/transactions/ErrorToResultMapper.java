/*
 * Turns any failure into a successful Single carrying an ActionResult.ExchangeFailure that wraps
 * the same Throwable, so downstream receives a result instead of an error.
 */
package app.exchange.transactions;

import app.wallet.result.ActionResult;
import r0.s.c.j;

public final class ErrorToResultMapper<T, R> implements o0.b.d0.j {
    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper();

    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        j.e(error, "it");
        return io.reactivex.Single.just(new ActionResult.ExchangeFailure(error));
    }
}
