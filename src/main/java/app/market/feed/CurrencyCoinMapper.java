/*
 * Turns an OHLCV quote response into Holding rows priced in a chosen fiat currency. The response
 * is fixed at construction and the currency arrives through apply, so the same response can be
 * mapped for whichever currency is emitted. Each quote yields exactly one Holding, in response
 * order, tagged with the currency's short name.
 */
package app.market.feed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.market.model2.Holding;
import app.analytics.AppExtensionsKt;
import app.wallet.coinrates.response.OhlcvResponse;
import app.wallet.keys.FiatCurrency;

import io.reactivex.functions.Function;

public final class CurrencyCoinMapper<T, R> implements Function<FiatCurrency, List<Holding>> {
    public final OhlcvResponse coinSource;

    public CurrencyCoinMapper(OhlcvResponse ohlcvResponse) {
        this.coinSource = ohlcvResponse;
    }

    @Override
    public final List<Holding> apply(FiatCurrency fiatCurrency) {
        Iterable<OhlcvResponse.OhlcvQuote> quotes = this.coinSource.getData();
        // The constructor argument is only an initial capacity; the list still grows if there are
        // more quotes.
        ArrayList<Holding> holdings = new ArrayList<>(AppExtensionsKt.sizeOrDefault(quotes, 10));
        for (OhlcvResponse.OhlcvQuote quote : quotes) {
            String name = fiatCurrency.getName();
            String shortName = fiatCurrency.getShortName();
            BigDecimal usdRate = fiatCurrency.getUsdRate();
            fiatCurrency.isSelected();
            String coinName;
            String coinSymbol;
            Long lastUpdated;
            Long timeOpen;
            Long timeClose;
            BigDecimal open;
            BigDecimal close;
            BigDecimal high;
            BigDecimal low;
            BigDecimal volume;
            // Times are scaled by 1000, prices converted with the currency's USD rate
            holdings.add(new Holding((coinName = quote.getName()) == null ? "" : coinName, (coinSymbol = quote.getSymbol()) == null ? "" : coinSymbol, ((lastUpdated = quote.getLastUpdated()) != null ? lastUpdated.longValue() : 0L) * 1000L, Long.valueOf(1000L * ((timeOpen = quote.getTimeOpen()) != null ? timeOpen.longValue() : 0L)), Long.valueOf(1000L * ((timeClose = quote.getTimeClose()) != null ? timeClose.longValue() : 0L)), (open = quote.getOpen()) != null ? open.multiply(usdRate) : null, (close = quote.getClose()) != null ? close.multiply(usdRate) : null, (high = quote.getHigh()) != null ? high.multiply(usdRate) : null, (low = quote.getLow()) != null ? low.multiply(usdRate) : null, (volume = quote.getVolume()) != null ? volume.multiply(usdRate) : null, shortName));
        }
        return holdings;
    }
}
