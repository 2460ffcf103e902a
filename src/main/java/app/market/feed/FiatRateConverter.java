/*
 * Fills in the chart data of watchlist coins from a price-history response, converted into the
 * selected fiat currency. It reads the watchlist from the PriceResponseHandler that created it. It
 * changes those MarketRate objects in place and returns that same list, so anyone holding the list
 * sees the new chart data.
 */
package app.market.feed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.market.model2.MarketRate;
import app.analytics.AppExtensionsKt;
import app.wallet.coinrates.response.HistoryResponse;
import app.wallet.keys.FiatCurrency;
import app.wallet.model.chart.HistoricalFiatPrice;

import io.reactivex.functions.Function;

public final class FiatRateConverter<T, R> implements Function<FiatCurrency, List<MarketRate>> {
    public final PriceResponseHandler<?, ?> source;
    public final HistoryResponse walletPrices;

    public FiatRateConverter(PriceResponseHandler<?, ?> priceResponseHandler, HistoryResponse historyResponse) {
        this.source = priceResponseHandler;
        this.walletPrices = historyResponse;
    }

    @Override
    public final List<MarketRate> apply(FiatCurrency fiat) {
        // A coin whose ticker has no entry in the history keeps whatever chartData it already had.
        for (MarketRate coin : this.source.watchlist) {
            // Price history of the coin, looked up by its ticker
            List<HistoryResponse.PricePoint> sparkline = this.walletPrices.getData().get(coin.ticker);
            if (sparkline != null) {
                String walletName = coin.ticker;
                ArrayList<HistoricalFiatPrice> history = new ArrayList<>(AppExtensionsKt.sizeOrDefault(sparkline, 10));
                for (HistoryResponse.PricePoint point : sparkline) {
                    BigDecimal price = point.getPrice();
                    if (price == null) {
                        price = BigDecimal.ZERO;
                    }
                    // A null point price counts as zero. Example: price 2 with a USD rate of 0.9
                    // gives 1.8, and the point keeps its position in the chart series.
                    BigDecimal multiply = price.multiply(fiat.getUsdRate());
                    String shortName = fiat.getShortName();
                    Long timestamp = point.getTimestamp();
                    history.add(new HistoricalFiatPrice(walletName, multiply, shortName, timestamp != null ? timestamp.longValue() : 0L));
                }
                ArrayList<BigDecimal> fiatPrices = new ArrayList<>(AppExtensionsKt.sizeOrDefault(history, 10));
                for (HistoricalFiatPrice historicalPrice : history) {
                    fiatPrices.add(historicalPrice.fiatPrice);
                }
                // Replaces the whole chart list, with points in the order the response listed
                // them.
                coin.chartData = fiatPrices;
            }
        }
        return this.source.watchlist;
    }
}
