/*
 * Builds a MarketRate display entry from a stored watchlist entry, the user's fiat currency, and
 * the tickers available for buying and exchange. Most values pass through unchanged. Only rank,
 * price and 24-hour change get defaults. The fiat rate and short name are attached to the entry;
 * the price itself is not converted here.
 */
package app.market.feed;

import app.market.block.MarketWatchlist;
import app.market.model2.MarketRate;
import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;
import java.util.List;

public final class CoinMapper {
    /**
     * The buy and exchange flags come from List.contains, which uses String equals, so a ticker
     * must match exactly, including case.
     */
    public static final MarketRate toMarketCoin(MarketWatchlist from, FiatCurrency fiat, List<String> exchangeWallets, List<String> buyWallets) {
        String name = from.getName();
        String ticker = from.getTicker();
        String logoUrl = from.getLogoUrl();
        BigDecimal totalSupply = from.getTotalSupply();
        BigDecimal maxSupply = from.getMaxSupply();
        Integer marketRank = from.getMarketRank();
        // Coins without a rank are sorted last
        int rank = marketRank != null ? marketRank.intValue() : Integer.MAX_VALUE;
        BigDecimal price = from.getPrice();
        // A missing price becomes zero, so later arithmetic on price never sees null; volume, the
        // 1h and 7d changes and market cap stay null when absent.
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        BigDecimal volume24h = from.getVolume24h();
        BigDecimal change1h = from.getChange1h();
        BigDecimal change24h = from.getChange24h();
        if (change24h == null) {
            change24h = BigDecimal.ZERO;
        }
        BigDecimal change7d = from.getChange7d();
        BigDecimal marketCap = from.getMarketCap();
        boolean inBuyWallets = buyWallets.contains(from.getTicker());
        boolean inExchangeWallets = exchangeWallets.contains(from.getTicker());
        BigDecimal usdRate = fiat.usdRate;
        String shortName = fiat.shortName;
        List<BigDecimal> chartData = from.getChartData();
        // Entries built from the watchlist are always flagged as watched
        return new MarketRate(name, ticker, logoUrl, totalSupply, maxSupply, rank, price, volume24h, change1h, change24h, change7d, marketCap, true, inBuyWallets, inExchangeWallets, usdRate, shortName, chartData);
    }
}
