/*
 * Combines a daily limit and a fiat currency into one kotlin Pair, with the limit first;
 * ShowLimitCurrencyConsumer reads first and second in that same order, and one shared INSTANCE
 * serves every caller.
 */
package app.settings.general;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;

import io.reactivex.functions.BiFunction;

/**
 * Pairs the daily limit with the currency.
 */

public final class BalanceLimitZipper<T1, T2, R> implements BiFunction<DailyLimit, FiatCurrency, kotlin.Pair<? extends DailyLimit, ? extends FiatCurrency>> {

    public static final BalanceLimitZipper INSTANCE = new BalanceLimitZipper();

    @Override
    public kotlin.Pair<? extends DailyLimit, ? extends FiatCurrency> apply(DailyLimit limit, FiatCurrency currency) {
        return new kotlin.Pair<>(limit, currency);
    }
}
