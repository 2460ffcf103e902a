/*
 * Combiner for the currency and fee streams in BtcFeePresenter.onFirstViewAttach. It packs the
 * newest currency and BTC fee into a Pair, currency first, which FeeChangeConsumer reads back.
 */
package app.send.btc.confirm;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import r0.s.c.j;
import kotlin.Pair;

public final class CurrencyFeeZipper<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final CurrencyFeeZipper INSTANCE = new CurrencyFeeZipper<>();

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object o, Object o1) {
        FiatCurrency fiatCurrency2 = (FiatCurrency) o;
        BigDecimal bigDecimal2 = (BigDecimal) o1;
        j.e(fiatCurrency2, "currency");
        j.e(bigDecimal2, "fee");
        return new Pair<>(fiatCurrency2, bigDecimal2);
    }
}
