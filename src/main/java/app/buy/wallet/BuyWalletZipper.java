/*
 * Zips a list of currency codes with a list of assets to produce the buyable assets. Assets of
 * family BTC_SEGWIT are dropped, and each remaining asset is kept only when its shortName equals
 * some currency, ignoring case. The kept list, still in asset order, is handed to r0.n.g.B
 * together with the value compareBySelectors builds from seven CoinTypeFilter constants.
 * GetBuyWalletsUseCase supplies the wallet ids as the first list and the assets as the second.
 */
package app.buy.wallet;

import app.analytics.AnalyticsTracker;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CoinTypeFilter;
import kotlin.text.StringsKt;

public final class BuyWalletZipper<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final BuyWalletZipper INSTANCE = new BuyWalletZipper();

    @Override public Object apply(Object obj, Object obj2) {
        final List currencies = (List) obj;
        final List assets = (List) obj2;
        r0.s.c.j.e(currencies, "currencies");
        r0.s.c.j.e(assets, "assets");
        ArrayList filteredAssets = new ArrayList();
        ArrayList outputArray = new ArrayList();
        Iterator it = assets.iterator();
        // First pass: filter out BTC_SEGWIT assets before any matching, so such an asset is
        // dropped even when its shortName is listed.
        while (it.hasNext()) {
            Object candidate = it.next();
            if (((Asset) candidate).family != CoinType.BTC_SEGWIT) {
                filteredAssets.add(candidate);
            }
        }
        Iterator assetIterator = filteredAssets.iterator();
        while (assetIterator.hasNext()) {
            Asset asset = (Asset) assetIterator.next();
            Iterator currencyIterator = currencies.iterator();
            Object match;
            // Linear search for the first currency equal to asset.shortName, ignoring case. For
            // example, shortName "ETH" matches "eth", while an asset with no listed code leaves
            // match null. The work grows as assets times currencies.
            while (true) {
                if (!currencyIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = currencyIterator.next();
                String currency = (String) match;
                if (!StringsKt.equals(asset.shortName, currency, true)) {
                    continue;
                }
                break;
            }
            // The search stops at the first hit, so repeated currency codes never add an asset
            // twice. Repeated assets are each kept.
            if (match != null) {
                outputArray.add(asset);
            }
        }
        // The seven selectors are passed in this fixed order, and changing the order changes the
        // value handed to r0.n.g.B.
        return r0.n.g.B(outputArray, app.analytics.AppExtensionsKt.compareBySelectors(CoinTypeFilter.EXCLUDE_BTC, CoinTypeFilter.EXCLUDE_BTC_SEGWIT, CoinTypeFilter.EXCLUDE_ETH_WALLET, CoinTypeFilter.EXCLUDE_BCH, CoinTypeFilter.EXCLUDE_EOS_WALLET, CoinTypeFilter.EXCLUDE_DOGE, CoinTypeFilter.EXCLUDE_BNB));
    }
}
