package app.wallet.eth;

import app.wallet.result.ActionResult;

/**
 * Turns any error into a Failure value that wraps it, so the error arrives as a result.
 */
public final class ErrorToResultMapper<T, R> implements o0.b.d0.j {
    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper<>();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        r0.s.c.j.e(th, "it");
        ActionResult.Failure failure = new ActionResult.Failure(th);
        return new o0.b.e0.e.f.l<>(failure);
    }
}
