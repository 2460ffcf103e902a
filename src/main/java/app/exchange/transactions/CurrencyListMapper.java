/*
 * Turns a list of ExchangeCurrWithAsset entries into a new list of ExchangeCurrency values, one
 * for each entry and in the same order, keeping each entry's asset short name and its processors.
 */
package app.exchange.transactions;

import app.analytics.AppExtensionsKt;
import app.exchange2.ExchangeCurrWithAsset;
import app.exchange2.ExchangeCurrency;
import java.util.ArrayList;
import java.util.List;
import r0.s.c.j;
import io.reactivex.functions.Function;

public final class CurrencyListMapper<T, R> implements o0.b.d0.j {
    public static final CurrencyListMapper INSTANCE = new CurrencyListMapper();

    public final Object apply(Object obj) {
        Iterable<ExchangeCurrWithAsset> iterable = (List) obj;
        j.e(iterable, "currencies");
        // The new list is presized from AppExtensionsKt.sizeOrDefault, with 10 as its second
        // argument; an empty input gives an empty list.
        ArrayList arrayList = new ArrayList(AppExtensionsKt.sizeOrDefault(iterable, 10));
        for (ExchangeCurrWithAsset exchangeCurrWithAsset : iterable) {
            arrayList.add(new ExchangeCurrency(exchangeCurrWithAsset.asset.shortName, exchangeCurrWithAsset.processors));
        }
        return arrayList;
    }
}
