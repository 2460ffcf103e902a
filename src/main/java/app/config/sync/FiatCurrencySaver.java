/*
 * Marks the fiat currency that the user's config selects and saves the whole list through
 * priceGateway.saveBalances. Each currency object is changed in place and added, in input order,
 * to a new list.
 */
package app.config.sync;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.CoinPortfolio;
import app.wallet.model2.FiatCurrency;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class FiatCurrencySaver<T, R> implements io.reactivex.functions.Function {
    public final SyncUseCases useCases;
    public final CoinPortfolio config;

    public FiatCurrencySaver(SyncUseCases syncUseCases, CoinPortfolio coinPortfolio) {
        this.useCases = syncUseCases;
        this.config = coinPortfolio;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        r0.s.c.j.e((List) obj, "currencies");
        ArrayList<FiatCurrency> arrayList = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault((List) obj, 10));
        Iterator it = ((List) obj).iterator();
        while (it.hasNext()) {
            FiatCurrency fiatCurrency = (FiatCurrency) it.next();
            // The match ignores case, so a selectedFiat of "usd" selects "USD". Every other entry
            // is set to false, which clears any earlier selection.
            fiatCurrency.isSelected = StringsKt.equals(this.config.selectedFiat, fiatCurrency.shortName, true);
            arrayList.add(fiatCurrency);
        }
        return this.useCases.priceGateway.saveBalances(arrayList);
    }
}
