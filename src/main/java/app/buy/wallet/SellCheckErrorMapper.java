/*
 * Error mapper that always returns a failed Single. An AppException is replaced by a
 * SellCheckException carrying only its message, so the original stack trace and cause are dropped.
 * Any other Throwable is re-emitted unchanged.
 */
package app.buy.wallet;

import app.error.AppException;

public final class SellCheckErrorMapper<T, R> implements o0.b.d0.j {
    public static final SellCheckErrorMapper INSTANCE = new SellCheckErrorMapper();

    @Override public Object apply(Object obj) {
        final Throwable th = (Throwable) obj;
        r0.s.c.j.e(th, "error");
        if (th instanceof AppException) {
            SellCheckUseCase.SellCheckException sellCheckException = new SellCheckUseCase.SellCheckException(th.getMessage());
            java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(sellCheckException);
            return new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
        }
        java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(th);
        return new io.reactivex.internal.operators.single.SingleError<>(errorSupplier);
    }
}
