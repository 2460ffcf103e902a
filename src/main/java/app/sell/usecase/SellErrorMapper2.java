/*
 * Turns an error into an RxJava Single that fails. An AppException is replaced by
 * UserIdLookupUseCase.UserIdLookupException, and any other throwable fails the Single unchanged.
 */
package app.sell.usecase;

import app.error.AppException;

import r0.s.c.j;

public final class SellErrorMapper2<T, R> implements o0.b.d0.j {
    public static final SellErrorMapper2 INSTANCE = new SellErrorMapper2();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        j.e(th, "error");
        if (th instanceof AppException) {
            // Only the message is kept; the AppException object itself is not passed on.
            return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new UserIdLookupUseCase.UserIdLookupException(th.getMessage())));
        }
        return new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(th));
    }
}
