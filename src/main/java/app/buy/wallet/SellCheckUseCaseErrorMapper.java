/*
 * Error mapper that always returns a failed Single. An AppException becomes a
 * SellCheckUseCaseHolder.SellCheckUseCaseException holding only its message, and the original's
 * stack trace and cause are not kept. Every other Throwable passes through as is.
 */
package app.buy.wallet;

import app.error.AppException;

public final class SellCheckUseCaseErrorMapper<T, R> implements o0.b.d0.j {
    public static final SellCheckUseCaseErrorMapper INSTANCE = new SellCheckUseCaseErrorMapper();

    @Override public Object apply(Object obj) {
        final Throwable th = (Throwable) obj;
        r0.s.c.j.e(th, "error");
        if (th instanceof AppException) {
            SellCheckUseCaseHolder.SellCheckUseCaseException s = new SellCheckUseCaseHolder.SellCheckUseCaseException(th.getMessage());
            java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(s);
            return new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
        }
        java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(th);
        return new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
    }
}
