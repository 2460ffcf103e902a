/*
 * Turns a list of USD price points into HistoricalFiatPrice entries for one wallet and one fiat
 * currency. The list and the FiatRateMapper are fixed at construction. Each apply call receives
 * the FiatCurrency, reads walletName from the FiatRateMapper at that moment, and builds a fresh
 * list in the same order as the input points.
 */
package app.price.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.coinrates.response.HistoryResponse;
import app.wallet.keys.FiatCurrency;
import app.wallet.model.chart.HistoricalFiatPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import o0.b.d0.j;

// Converts USD price points into prices in the given fiat currency.
public final class FiatBalanceMapper<T, R> implements j {
    public final WalletPriceRepository.FiatRateMapper source;
    /**
     * Each element must be a HistoryResponse.PricePoint, because apply casts every element to that
     * type and a different element fails with ClassCastException.
     */
    public final List balances;

    public FiatBalanceMapper(WalletPriceRepository.FiatRateMapper source, List balances) {
        this.source = source;
        this.balances = balances;
    }

    @Override
    public Object apply(Object obj) {
        FiatCurrency fiat = (FiatCurrency) obj;
        r0.s.c.j.e(fiat, "fiat");
        Iterable balances = this.balances;
        String walletName = source.walletName;
        r0.s.c.j.e(balances, "from");
        r0.s.c.j.e(fiat, "fiat");
        r0.s.c.j.e(walletName, "walletName");
        int sizeOrDefault = AppExtensionsKt.sizeOrDefault(balances, 10);
        ArrayList arrayList = new ArrayList(sizeOrDefault);
        for (HistoryResponse.PricePoint pricePoint : (Iterable<HistoryResponse.PricePoint>) balances) {
            BigDecimal price = pricePoint.getPrice();
            if (price == null) {
                price = BigDecimal.ZERO;
            }
            r0.s.c.j.d(price, "(it.price ?: BigDecimal.ZERO)");
            // The price is multiplied by the currency's USD rate. A missing price counts as zero,
            // so the point still gives a zero entry and is not skipped. Example: price 2.5 times
            // rate 0.90 gives 2.250, because BigDecimal adds the two scales.
            BigDecimal multiply = price.multiply(fiat.getUsdRate());
            r0.s.c.j.d(multiply, "this.multiply(other)");
            String shortName = fiat.getShortName();
            Long timestamp = pricePoint.getTimestamp();
            // A missing timestamp becomes 0, so the point is kept and not dropped.
            long longValue = timestamp != null ? timestamp.longValue() : 0;
            arrayList.add(new HistoricalFiatPrice(walletName, multiply, shortName, longValue));
        }
        return arrayList;
    }
}
