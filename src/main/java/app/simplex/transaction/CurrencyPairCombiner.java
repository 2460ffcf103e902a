/*
 * Zips two values into a kotlin.Pair for Single.zip in TransactionPresenter.updateExchangeDetails.
 * The first value is the selected FiatCurrency and the second is the Optional holding the
 * transaction's currency entry.
 */
package app.simplex.transaction;

import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;

public final class CurrencyPairCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final CurrencyPairCombiner INSTANCE = new CurrencyPairCombiner();

    public CurrencyPairCombiner() {
    }

    @Override
    public Object apply(Object first, Object second) {
        // Unchecked casts: swapping the zip sources or feeding other types fails here with
        // ClassCastException, which reaches the zip subscriber's error consumer.
        FiatCurrency fiatCurrency = (FiatCurrency) first;
        Optional optional = (Optional) second;
        r0.s.c.j.e(fiatCurrency, "selectedCurrency");
        r0.s.c.j.e(optional, "transactionCurrency");
        return new kotlin.Pair<>(fiatCurrency, optional);
    }
}
