/*
 * Reduces exchange-wallet names to their tickers, one per wallet in order; observeFavoriteCoins
 * uses it so MarketRatesCombiner can test each rate's ticker with contains.
 */
package app.market.feed;

import app.exchange.model4.ExchangeWalletName;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeWalletTickersForRates implements Function {
    @Override
    public Object apply(Object value) {
        return invoke((List<ExchangeWalletName>) value);
    }

    public final List<String> invoke(List<ExchangeWalletName> wallets) {
        List<String> tmp = new ArrayList<>(wallets.size());

        // An empty wallet list yields an empty list, and then every rate gets inExchangeWallets
        // false.
        for (ExchangeWalletName it : wallets) {
            tmp.add(it.getTicker());
        }

        return tmp;
    }
}
