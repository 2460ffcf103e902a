/*
 * The combiner for the combineLatest in BchFeePresenter. It packs the latest fiat currency and fee
 * amount into a Pair with the currency first and the amount second, which is the order
 * FeeChangeConsumer reads them in.
 */
package app.send.btc;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import kotlin.Pair;
import r0.s.c.j;

public final class CurrencyFeePairer<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final CurrencyFeePairer INSTANCE = new CurrencyFeePairer();

    public CurrencyFeePairer() {
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        FiatCurrency fiatCurrency = (FiatCurrency) obj;
        BigDecimal bigDecimal = (BigDecimal) obj2;
        j.e(fiatCurrency, "currency");
        j.e(bigDecimal, "fee");
        return new Pair(fiatCurrency, bigDecimal);
    }
}
