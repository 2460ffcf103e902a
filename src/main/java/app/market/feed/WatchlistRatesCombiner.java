/*
 * Builds MarketRate rows from the watchlist for observeCoins, one per entry, in order. Each entry
 * goes to CoinMapper.toMarketCoin together with the selected currency and both ticker lists.
 */
package app.market.feed;

import app.market.block.MarketWatchlist;
import app.market.model2.MarketRate;
import app.wallet.keys.FiatCurrency;

import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;

public final class WatchlistRatesCombiner implements Function4 {
    @Override
    public Object apply(Object currency, Object rates, Object buyWallets, Object exchangeWallets) {
        return invoke((FiatCurrency) currency, (List) rates, (List) buyWallets,
            (List) exchangeWallets);
    }

    public final List<MarketRate> invoke(FiatCurrency currency,
                                         List<MarketWatchlist> rates, List<String> buyWallets,
                                         List<String> exchangeWallets) {
        List<MarketRate> tmp = new ArrayList<>(rates.size());

        for (MarketWatchlist it : rates) {
            // The keys FiatCurrency is copied into the model2 FiatCurrency that toMarketCoin
            // expects. The exchange tickers come before the buy tickers, the reverse of this
            // method's parameter order.
            tmp.add(CoinMapper.toMarketCoin(it,
                new app.wallet.model2.FiatCurrency(currency.getName(), currency.getShortName(),
                    currency.getUsdRate(), currency.isSelected()),
                exchangeWallets, buyWallets));
        }

        return tmp;
    }
}
