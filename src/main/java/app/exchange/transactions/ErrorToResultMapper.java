package app.exchange.transactions;

import io.reactivex.Single;
import app.wallet.result.ActionResult;
import r0.s.c.j;
import io.reactivex.functions.Function;

/**
 * Each error becomes an ActionResult.ExchangeFailure holding that same Throwable.
 */
public final class ErrorToResultMapper<T, R> implements Function {
    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper();

    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        j.e(error, "it");
        return Single.just(new ActionResult.ExchangeFailure(error));
    }
}
