/*
 * Reduces exchange-wallet names to their tickers, one per wallet in input order, with duplicates
 * kept; observeCoins passes the result to WatchlistRatesCombiner.
 */
package app.market.feed;

import app.exchange.model4.ExchangeWalletName;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeWalletTickersForWatchlist implements Function {
    @Override
    public Object apply(Object value) {
        return invoke((List<ExchangeWalletName>) value);
    }

    public final List<String> invoke(List<ExchangeWalletName> wallets) {
        List<String> tmp = new ArrayList<>(wallets.size());
        // Tickers are copied as getTicker returns them, with no case change, so any later matching
        // is exact.
        for (ExchangeWalletName it : wallets) {
            tmp.add(it.getTicker());
        }

        return tmp;
    }
}
