/*
 * Maps an error into a failed Completable for the sell-order flow, so callers see
 * SellOrderException instead of AppException.
 */
package app.sell.usecase;

import app.error.AppException;
import r0.s.c.j;

public final class SellErrorMapper<T, R> implements o0.b.d0.j {
    public static final SellErrorMapper INSTANCE = new SellErrorMapper<>();

    public SellErrorMapper() {
    }

    @Override
    public Object apply(Object o) {
        final Throwable throwable = (Throwable) o;
        j.e(throwable, "error");
        // Only the AppException message survives the swap; other throwables fail the Completable
        // as they are.
        io.reactivex.internal.operators.completable.CompletableError result = throwable instanceof AppException ? new io.reactivex.internal.operators.completable.CompletableError(new SellOrderUseCase.SellOrderException(throwable.getMessage())) : new io.reactivex.internal.operators.completable.CompletableError(throwable);
        return (result);
    }
}
