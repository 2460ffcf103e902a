/*
 * Turns an error into an RxJava Single that fails. An AppException becomes a
 * CreateSellUseCase.CreateSellException with the same message, and any other throwable fails the
 * Single as it is.
 */
package app.sell.usecase;

import app.error.AppException;

import r0.s.c.j;

public final class CreateSellErrorMapper<T, R> implements o0.b.d0.j {
    /**
     * The mapper has no fields, so this one instance can be shared by every caller.
     */
    public static final CreateSellErrorMapper INSTANCE = new CreateSellErrorMapper();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        j.e(th, "error");
        if (th instanceof AppException) {
            return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new CreateSellUseCase.CreateSellException(th.getMessage())));
        }
        return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(th));
    }
}
