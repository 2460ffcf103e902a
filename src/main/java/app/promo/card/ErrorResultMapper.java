package app.promo.card;

import app.wallet.result.ActionResult;

import io.reactivex.functions.Function;
import o0.b.e0.e.f.l;

public final class ErrorResultMapper<T, R> implements Function {
    public static final ErrorResultMapper INSTANCE = new ErrorResultMapper();

    @Override
    public Object apply(Object o) {
        Throwable th = (Throwable) o;
        r0.s.c.j.e(th, "it");
        ActionResult.PromoFailure failure = new ActionResult.PromoFailure(th);
        return new l(failure);
    }
}
