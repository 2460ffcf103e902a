/*
 * Rebuilds a SellCurrencies against the current asset list in two passes. The first pass pairs
 * each digital currency with a matching asset. The second keeps a currency only if it is one of
 * the fixed main coins or found an asset. The fiat list is reused untouched, and digital entries
 * keep their order.
 */
package app.sell.usecase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.AppExtensionsKt;
import app.wallet.model2.Asset;
import app.wallet.sell2.SellCurrencies;
import kotlin.text.StringsKt;
import r0.s.c.j;

public final class SellableCurrencyMapper<T, R> implements o0.b.d0.j {
    public final SellableCurrenciesLoader loader;
    public final SellCurrencies currencies;

    public SellableCurrencyMapper(SellableCurrenciesLoader loader, SellCurrencies currencies) {
        this.loader = loader;
        this.currencies = currencies;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) {
        List<Asset> assets = (List<Asset>) o;
        j.e(assets, "assets");

        SellCurrencies sellCurrencies = this.currencies;
        List<SellCurrencies.FiatCurrency> fiatCurrencies = sellCurrencies.fiatCurrencies;
        Iterable<SellCurrencies.DigitalCurrency> digitalCurrencies = sellCurrencies.digitalCurrencies;
        // The size call only sets the initial capacity; the list ends up with one entry per input
        // currency.
        ArrayList<SellCurrencies.DigitalCurrency> matched = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(digitalCurrencies, 10));
        // attach the matching asset to each digital currency
        for (SellCurrencies.DigitalCurrency digital : digitalCurrencies) {
            String shortName = digital.shortName;
            // A linear search runs for each currency. The first asset whose shortName equals the
            // currency's, ignoring case, wins; if none matches, found stays null.
            Iterator<Asset> iterator = assets.iterator();
            Asset found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                Asset asset = iterator.next();

                if (StringsKt.equals(asset.shortName, digital.shortName, true)) {
                    found = asset;
                    break;
                }
            }
            // The new entry keeps the currency's own spelling of shortName rather than the
            // asset's, and the main-coin checks below compare against that spelling.
            matched.add(new SellCurrencies.DigitalCurrency(shortName, found));
        }
        ArrayList<SellCurrencies.DigitalCurrency> sellable = new ArrayList<>();
        for (SellCurrencies.DigitalCurrency digital : matched) {
            // the main coins stay listed, the rest only with a matching asset
            if (j.a(digital.shortName, "BTC") || j.a(digital.shortName, "ETH") || j.a(digital.shortName, "BCH")
                    || j.a(digital.shortName, "EOS") || digital.asset != null) {
                // For example, BTC with no asset stays, XRP matched to an asset named xrp stays,
                // and DOGE with no asset is dropped.
                sellable.add(digital);
            }
        }
        return new SellCurrencies(fiatCurrencies, sellable);
    }
}
