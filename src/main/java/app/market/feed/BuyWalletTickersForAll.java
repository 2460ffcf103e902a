/*
 * Reduces buy-wallet names to their tickers, one per wallet in input order, with duplicates kept;
 * observeHomeScreenCoins uses it to feed RatesWalletsCombiner.
 */
package app.market.feed;

import app.buy.transactions.BuyWalletName;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class BuyWalletTickersForAll implements Function {
    @Override
    public Object apply(Object value) {
        return invoke((List<BuyWalletName>) value);
    }

    public final List<String> invoke(List<BuyWalletName> wallets) {
        List<String> tmp = new ArrayList<>(wallets.size());
        // An empty wallet list gives an empty ticker list, not an error.
        for (BuyWalletName it : wallets) {
            tmp.add(it.getTicker());
        }

        return tmp;
    }
}
