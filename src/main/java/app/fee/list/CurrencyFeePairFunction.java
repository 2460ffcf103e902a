/*
 * Turns the latest fiat currency and fee amount into one Pair for the combined stream in
 * BtcFeePresenter.onFirstViewAttach. It keeps no state, so the single INSTANCE is shared.
 */
package app.fee.list;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import r0.s.c.j;

public final class CurrencyFeePairFunction<T1, T2, R> implements BiFunction<FiatCurrency, BigDecimal, Pair<? extends FiatCurrency, ? extends BigDecimal>> {
    public static final CurrencyFeePairFunction INSTANCE = new CurrencyFeePairFunction();

    public CurrencyFeePairFunction() {
    }

    @Override
    public final Pair<FiatCurrency, BigDecimal> apply(FiatCurrency fiatCurrency, BigDecimal bigDecimal) {
        j.e(fiatCurrency, "currency");
        j.e(bigDecimal, "fee");
        return new Pair<>(fiatCurrency, bigDecimal);
    }
}
