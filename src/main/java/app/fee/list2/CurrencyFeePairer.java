/*
 * Combines the latest fiat currency and gas fee into a Pair for the presenter's combineLatest
 * stream. The currency goes first and the fee second, which is the order CurrencyFeeConsumer
 * unpacks.
 */
package app.fee.list2;

import app.fee.gas2.GasFee;
import app.wallet.model2.FiatCurrency;
import r0.s.c.j;
import kotlin.Pair;

public final class CurrencyFeePairer<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final CurrencyFeePairer INSTANCE = new CurrencyFeePairer<>();

    @Override
    public Object apply(Object currencyValue, Object feeValue) {
        FiatCurrency currency = (FiatCurrency) currencyValue;
        GasFee fee = (GasFee) feeValue;
        j.e(currency, "currency");
        j.e(fee, "fee");
        return new Pair<>(currency, fee);
    }
}
