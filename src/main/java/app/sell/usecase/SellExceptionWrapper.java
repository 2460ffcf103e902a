package app.sell.usecase;

import app.error.AppException;
import r0.s.c.j;

public final class SellExceptionWrapper<T, R> implements io.reactivex.functions.Function {
    public static final SellExceptionWrapper INSTANCE = new SellExceptionWrapper<>();

    public SellExceptionWrapper() {
    }

    @Override
    public Object apply(Object o) {
        final Throwable throwable = (Throwable) o;
        j.e(throwable, "error");
        o0.b.e0.e.f.e result = throwable instanceof AppException ? new o0.b.e0.e.f.e<>(new o0.b.e0.b.a.k<>(new SellRequestUseCase.UserIdException(throwable.getMessage()))) : new o0.b.e0.e.f.e<>(new o0.b.e0.b.a.k<>(throwable));
        return result;
    }
}
