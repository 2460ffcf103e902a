/*
 * Joining function for TonFeePresenter's combineLatest: it takes the latest FiatCurrency and fee
 * amount and returns them as a Pair with the currency first. It holds no state, so one INSTANCE
 * serves every subscription.
 */
package app.send.fee2;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import r0.s.c.j;
import kotlin.Pair;

public final class CurrencyFeeCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final CurrencyFeeCombiner INSTANCE = new CurrencyFeeCombiner<>();

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object first, Object second) {
        FiatCurrency currency = (FiatCurrency) first;
        BigDecimal fee = (BigDecimal) second;
        j.e(currency, "currency");
        j.e(fee, "fee");
        return new Pair<>(currency, fee);
    }
}
