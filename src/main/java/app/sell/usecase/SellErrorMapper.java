package app.sell.usecase;

import app.error.AppException;
import r0.s.c.j;

public final class SellErrorMapper<T, R> implements io.reactivex.functions.Function {
    public static final SellErrorMapper INSTANCE = new SellErrorMapper<>();

    public SellErrorMapper() {
    }

    @Override
    public Object apply(Object o) {
        final Throwable throwable = (Throwable) o;
        j.e(throwable, "error");
        // Only an AppException is replaced by SellOrderException with the same message. Any other
        // error passes through unchanged.
        o0.b.e0.e.a.f result = throwable instanceof AppException ? new o0.b.e0.e.a.f(new SellOrderUseCase.SellOrderException(throwable.getMessage())) : new o0.b.e0.e.a.f(throwable);
        return (result);
    }
}
