/*
 * Maps an error into a failed Single for the sell-request flow, replacing AppException with
 * SellRequestUseCase.UserIdException.
 */
package app.sell.usecase;

import app.error.AppException;
import r0.s.c.j;

public final class SellExceptionWrapper<T, R> implements o0.b.d0.j {
    /**
     * The mapper holds no state, so one shared instance serves every call.
     */
    public static final SellExceptionWrapper INSTANCE = new SellExceptionWrapper<>();

    public SellExceptionWrapper() {
    }

    @Override
    public Object apply(Object o) {
        final Throwable throwable = (Throwable) o;
        j.e(throwable, "error");
        // The new exception keeps only the message. Other throwables, including those that are
        // already sell-specific, pass through unchanged.
        io.reactivex.internal.operators.single.SingleError result = throwable instanceof AppException ? new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new SellRequestUseCase.UserIdException(throwable.getMessage()))) : new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(throwable));
        return result;
    }
}
