/*
 * Joins cached market rates with the selected fiat currency, the watchlist and the buy and
 * exchange ticker lists into MarketRate rows, one per cached rate, in order. observeFavoriteCoins
 * runs it through combineLatest, so a new emission from any of the five sources rebuilds the whole
 * list.
 */
package app.market.feed;

import app.market.block.MarketRates;
import app.market.block.MarketWatchlist;
import app.market.model2.MarketRate;
import app.wallet.keys.FiatCurrency;

import io.reactivex.functions.Function5;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarketRatesCombiner implements Function5 {
    @Override
    public Object apply(Object currency, Object rates, Object watchlist, Object buyWallets,
                        Object exchangeWallets) {
        return invoke((FiatCurrency) currency, (List) rates, (List) watchlist, (List) buyWallets,
            (List) exchangeWallets);
    }

    public final List<MarketRate> invoke(FiatCurrency currency,
                                         List<MarketRates> rates, List<MarketWatchlist> watchlist,
                                         List<String> buyWallets, List<String> exchangeWallets) {
        List<MarketRate> tmp = new ArrayList<>(rates.size());

        for (MarketRates it : rates) {
            // The currency values are the same for every row: each row gets the short name and USD
            // rate of the selected currency.
            String shortName = currency.getShortName();
            BigDecimal usdRate = currency.getUsdRate();

            Integer marketRank = it.getMarketRank();
            // An unranked coin gets Integer.MAX_VALUE, the largest int, so it compares after every
            // ranked coin.
            int rank = marketRank != null ? marketRank : Integer.MAX_VALUE;
            // Only price and 24h change default to zero when missing. The other numbers, such as
            // volume and market cap, pass through as they are, null included.
            BigDecimal price = it.getPrice();
            if (price == null) {
                price = BigDecimal.ZERO;
            }
            BigDecimal change24h = it.getChange24h();
            if (change24h == null) {
                change24h = BigDecimal.ZERO;
            }

            boolean inWatchlist = false;
            // This is a linear scan for each rate, so the work grows with the number of rates
            // times the watchlist size. Because of areEqual, two null tickers count as a match.
            for (MarketWatchlist entry : watchlist) {
                if (Intrinsics.areEqual(entry.getTicker(), it.getTicker())) {
                    inWatchlist = true;
                    break;
                }
            }
            // Example: for ticker "BTC" with buyWallets ["BTC"] and exchangeWallets [],
            // inBuyWallets is true and inExchangeWallets is false. contains is case-sensitive, so
            // "btc" would not match.
            boolean inBuyWallets = buyWallets.contains(it.getTicker());
            boolean inExchangeWallets = exchangeWallets.contains(it.getTicker());

            tmp.add(new MarketRate(it.getName(), it.getTicker(), it.getLogoUrl(),
                it.getTotalSupply(), it.getMaxSupply(), rank, price, it.getVolume24h(),
                it.getChange1h(), change24h, it.getChange7d(), it.getMarketCap(), inWatchlist,
                inBuyWallets, inExchangeWallets, usdRate, shortName, it.getChartData()));
        }

        return tmp;
    }
}
