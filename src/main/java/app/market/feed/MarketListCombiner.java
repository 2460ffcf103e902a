/*
 * Merges the market listing held by the parent WalletCombiner with the stored watchlist and the
 * buy and exchange wallet lists, producing one MarketRate per listed coin. The parent supplies the
 * listing and the currency is fixed at construction. The three lists arrive as apply arguments
 * from the zip in WalletCombiner. Output follows the listing's order, and watchlist entries
 * missing from the listing produce nothing.
 */
package app.market.feed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.buy.transactions.BuyWalletName;
import app.exchange.model4.ExchangeWalletName;
import app.market.block.MarketWatchlist;
import app.market.model2.MarketRate;
import app.analytics.AppExtensionsKt;
import app.wallet.coinrates.response.CmcListResponse;
import app.wallet.keys.FiatCurrency;

import io.reactivex.functions.Function3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MarketListCombiner<T1, T2, T3, R> implements Function3<List<? extends MarketWatchlist>, List<? extends BuyWalletName>, List<? extends ExchangeWalletName>, List<MarketRate>> {
    public final FiatCurrency currency;
    public final WalletCombiner parent;

    public MarketListCombiner(WalletCombiner walletCombiner, FiatCurrency fiatCurrency) {
        this.parent = walletCombiner;
        this.currency = fiatCurrency;
    }

    @Override
    public final List<MarketRate> apply(List<? extends MarketWatchlist> watchlist, List<? extends BuyWalletName> buyWallets, List<? extends ExchangeWalletName> exchangeWallets) {
        Iterable<CmcListResponse.CmcRates.CmcCoin> coins = this.parent.market.getData().getRates();
        ArrayList<MarketRate> rates = new ArrayList<>(AppExtensionsKt.sizeOrDefault(coins, 10));
        for (CmcListResponse.CmcRates.CmcCoin coin : coins) {
            FiatCurrency fiatCurrency = this.currency;
            String name = fiatCurrency.getName();
            String shortName = fiatCurrency.getShortName();
            BigDecimal usdRate = fiatCurrency.getUsdRate();
            fiatCurrency.isSelected();
            // Only each wallet's ticker is kept, and these lists serve the membership checks
            // further down.
            ArrayList<String> exchange = new ArrayList<>(AppExtensionsKt.sizeOrDefault(exchangeWallets, 10));
            for (ExchangeWalletName wallet : exchangeWallets) {
                exchange.add(wallet.getTicker());
            }
            ArrayList<String> buy = new ArrayList<>(AppExtensionsKt.sizeOrDefault(buyWallets, 10));
            for (BuyWalletName wallet : buyWallets) {
                buy.add(wallet.getTicker());
            }
            String coinName = coin.getName();
            if (coinName == null) {
                coinName = "";
            }
            String symbol = coin.getSymbol();
            // A missing name or symbol becomes an empty string, so the MarketRate never gets a
            // null ticker.
            String ticker = symbol != null ? symbol : "";
            String logo = coin.getLogo();
            BigDecimal totalSupply = coin.getTotalSupply();
            BigDecimal maxSupply = coin.getMaxSupply();
            Integer cmcRank = coin.getCmcRank();
            // A coin without a rank gets 0 here, unlike the watchlist path in CoinMapper, which
            // uses Integer.MAX_VALUE.
            int rank = cmcRank != null ? cmcRank.intValue() : 0;
            BigDecimal price = coin.getPrice();
            // Price and 24-hour change default to zero; logo, supplies, volume, the other changes
            // and market cap stay null when absent.
            if (price == null) {
                price = BigDecimal.ZERO;
            }
            BigDecimal volume24h = coin.getVolume24h();
            BigDecimal change1h = coin.getPercentChange1h();
            BigDecimal change24h = coin.getPercentChange24h();
            if (change24h == null) {
                change24h = BigDecimal.ZERO;
            }
            BigDecimal change7d = coin.getPercentChange7d();
            BigDecimal marketCap = coin.getMarketCap();
            // A coin counts as watched when its symbol (or "" if missing) is on the watchlist
            MarketWatchlist watchedCoin = null;
            for (MarketWatchlist item : watchlist) {
                String watchedTicker = item.getTicker();
                String coinSymbol = coin.getSymbol();
                if (coinSymbol == null) {
                    coinSymbol = "";
                }
                // Intrinsics.areEqual treats two nulls as equal and null against a string as
                // unequal, so a watchlist entry with a null ticker never matches, because the
                // symbol side is at least "".
                if (Intrinsics.areEqual(watchedTicker, coinSymbol)) {
                    watchedCoin = item;
                    break;
                }
            }
            boolean watched = watchedCoin != null;
            // Unlike the watchlist test, these checks use the raw symbol, so a coin with a null
            // symbol matches only if some wallet ticker is null.
            boolean buyWallet = CollectionsKt.contains(buy, coin.getSymbol());
            boolean exchangeWallet = CollectionsKt.contains(exchange, coin.getSymbol());
            // Chart data is left null, and prices are not converted here; the currency's USD rate
            // and short name are carried along instead.
            rates.add(new MarketRate(coinName, ticker, logo, totalSupply, maxSupply, rank, price, volume24h, change1h, change24h, change7d, marketCap, watched, buyWallet, exchangeWallet, usdRate, shortName, null));
        }
        return rates;
    }
}
