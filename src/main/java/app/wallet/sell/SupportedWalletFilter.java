/*
 * Keeps only the wallets whose short name matches, ignoring case, the short name of some supported
 * digital currency, then orders the kept wallets with a comparator built from four SortKeys
 * selectors and returns them.
 */
package app.wallet.sell;

import app.analytics.AnalyticsTracker;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellCurrencies;
import app.wallet.sort.SortKeys;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

public final class SupportedWalletFilter<T, R> implements o0.b.d0.j<List<? extends Coin>, Iterable<? extends Coin>> {
    public final List supportedCurrencies;

    public SupportedWalletFilter(List supportedCurrencies) {
        this.supportedCurrencies = supportedCurrencies;
    }

    @Override
    public Iterable<Coin> apply(List<? extends Coin> coins) {
        r0.s.c.j.e(coins, "wallets");
        ArrayList<Coin> arrayList = new ArrayList<>();
        for (Coin it : coins) {
            boolean supported = false;
            // The inner scan stops at the first match, so a wallet is added at most once even if
            // the supported list holds duplicates.
            for (Object currency : supportedCurrencies) {
                // Each element is cast to DigitalCurrency, so any other type in the list throws
                // ClassCastException. A wallet named btc is kept when BTC is supported.
                if (StringsKt.equals(((SellCurrencies.DigitalCurrency) currency).shortName, it.getShortName(), true)) {
                    supported = true;
                    break;
                }
            }
            if (supported) {
                arrayList.add(it);
            }
        }
        // The filtered list and a comparator from compareBySelectors over four SortKeys selectors
        // are passed to r0.n.g.B, and its result is returned.
        List<Coin> sortedWith = r0.n.g.B(arrayList,
                app.analytics.AppExtensionsKt.compareBySelectors(
                SortKeys.first, SortKeys.second, SortKeys.third, SortKeys.fourth));
        return sortedWith;
    }
}
