/*
 * Turns an error into a Single that fails with it, translating AppException for the sell-asset
 * flow.
 */
package app.sell.usecase;

import app.error.AppException;
import r0.s.c.j;

public final class AssetsErrorMapper<T, R> implements o0.b.d0.j {
    /**
     * The mapper holds no state, so one shared instance serves every call.
     */
    public static final AssetsErrorMapper INSTANCE = new AssetsErrorMapper<>();

    public AssetsErrorMapper() {
    }

    @Override
    public Object apply(Object o) {
        final Throwable throwable = (Throwable) o;
        j.e(throwable, "error");
        // An AppException becomes SellAssetsUseCase.AssetsException carrying only its message,
        // without the original attached as a cause. Any other throwable fails the Single
        // unchanged.
        io.reactivex.internal.operators.single.SingleError result = throwable instanceof AppException ? new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(new SellAssetsUseCase.AssetsException(throwable.getMessage()))) : new io.reactivex.internal.operators.single.SingleError<>(io.reactivex.internal.functions.Functions.justCallable(throwable));
        return result;
    }
}
