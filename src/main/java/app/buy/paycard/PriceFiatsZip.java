/*
 * Zip function for refreshFiatChanges: pairs the Optional price with the fiat list, read back
 * through getFirst and getSecond.
 */
package app.buy.paycard;

import app.wallet.model2.Optional;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Pair;

public final class PriceFiatsZip<T1, T2, R> implements BiFunction {
    public static final PriceFiatsZip INSTANCE = new PriceFiatsZip<>();

    @Override
    public Object apply(Object first, Object second) {
        Optional price = (Optional) first;
        List fiats = (List) second;
        return new Pair<>(price, fiats);
    }
}
