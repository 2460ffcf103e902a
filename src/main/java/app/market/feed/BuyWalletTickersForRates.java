/*
 * Reduces buy-wallet names to their tickers, one per wallet in order; observeFavoriteCoins uses it
 * so MarketRatesCombiner can test each rate's ticker with contains.
 */
package app.market.feed;

import app.buy.transactions.BuyWalletName;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class BuyWalletTickersForRates implements Function {
    @Override
    public Object apply(Object value) {
        return invoke((List<BuyWalletName>) value);
    }

    public final List<String> invoke(List<BuyWalletName> wallets) {
        List<String> tmp = new ArrayList<>(wallets.size());

        // An empty wallet list yields an empty list, and then every rate gets inBuyWallets false.
        for (BuyWalletName it : wallets) {
            tmp.add(it.getTicker());
        }

        return tmp;
    }
}
