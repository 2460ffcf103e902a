package app.exchange;

import app.analytics.AppExtensionsKt;
import app.exchange2.ExchangeCurrWithAsset;
import app.wallet.model3.Coin;
import common.util.text.helpers.LayoutInflaterHelper;
import unnamed.AssetTypeFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class WalletFilter<T, R> implements o0.b.d0.j {
    public final List wallets;

    public WalletFilter(List list) {
        this.wallets = list;
    }

    // Keeps the wallets whose coin can be exchanged, then sorts them by the asset type selectors.
    @Override
    public final Object apply(Object obj) {
        List<Coin> list = (List) obj;
        ArrayList supported = LayoutInflaterHelper.checkParamAndNewList(list, "wallets");
        // A coin is kept when some currency's asset code passes StringsKt.equals against its short name.
        // obj is reused as the search result and set to null when none matches.
        for (Coin coin : list) {
            Iterator it = this.wallets.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (StringsKt.equals(((ExchangeCurrWithAsset) obj).asset.shortName, coin.getShortName(), true)) {
                    break;
                }
            }
            if (((ExchangeCurrWithAsset) obj) != null) {
                supported.add(coin);
            }
        }
        return r0.n.g.B(supported, AppExtensionsKt.compareBySelectors(AssetTypeFilter.EXCLUDE_BTC, AssetTypeFilter.EXCLUDE_ETH, AssetTypeFilter.EXCLUDE_BCH, AssetTypeFilter.EXCLUDE_EOS));
    }
}
