/*
 * Turns any error into a successful Single holding an ActionResult.BuyFailure that wraps the
 * error. A failed buy therefore reaches subscribers as a value; one shared INSTANCE serves every
 * caller.
 */
package app.buy.wallet;

import app.wallet.result.ActionResult;

public final class BuyErrorWrapper<T, R> implements o0.b.d0.j {
    public static final BuyErrorWrapper INSTANCE = new BuyErrorWrapper();

    @Override public Object apply(Object obj) {
        final Throwable th = (Throwable) obj;
        r0.s.c.j.e(th, "it");
        return new io.reactivex.internal.operators.single.SingleJust(new ActionResult.BuyFailure(th));
    }
}
