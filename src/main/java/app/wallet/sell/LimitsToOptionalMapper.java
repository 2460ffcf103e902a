/*
 * Wraps each emitted SellLimits in an Optional, so a limits stream can be mapped to Optional form;
 * one shared instance is reused.
 */
package app.wallet.sell;

import app.wallet.model2.Optional;
import app.wallet.sell2.SellLimits;

public final class LimitsToOptionalMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final LimitsToOptionalMapper INSTANCE = new LimitsToOptionalMapper();

    @Override
    public R apply(T it) {
        return (R) new Optional<>((SellLimits) it);
    }
}
