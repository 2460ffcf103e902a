/*
 * Turns a Throwable into a Single that succeeds with a PromoFailure wrapping it, so the failure
 * travels on as a result value.
 */
package app.promo.card;

import app.wallet.result.ActionResult;

import o0.b.d0.j;

public final class ErrorResultMapper<T, R> implements j {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        r0.s.c.j.e(th, "it");
        ActionResult.PromoFailure failure = new ActionResult.PromoFailure(th);
        return io.reactivex.Single.just(failure);
    }
}
