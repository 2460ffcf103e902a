/*
 * Combiner for Flowable.combineLatest in SendFeePresenter that pairs the selected fiat currency
 * with the latest fee; it holds no state, so one shared INSTANCE serves.
 */
package app.send.btcfee;

import app.wallet.model2.FiatCurrency;

import io.reactivex.functions.BiFunction;

import java.math.BigDecimal;

import kotlin.Pair;

    public final class CurrencyFeeZipper<T1, T2, R> implements BiFunction<FiatCurrency, BigDecimal, Pair<FiatCurrency, BigDecimal>> {
        public static final CurrencyFeeZipper INSTANCE = new CurrencyFeeZipper();

        @Override
        public final Pair<FiatCurrency, BigDecimal> apply(FiatCurrency fiatCurrency, BigDecimal bigDecimal) {
            return new Pair<>(fiatCurrency, bigDecimal);
        }
    }
