/*
 * Receives the asset list produced by GetBuyWalletsUseCase. It passes each asset's shortName, in
 * list order, to deleteWallets on the repository from the LoadBuyData dependencies, and returns
 * that call's result.
 */
package app.buy.wallet;

import app.analytics.AnalyticsTracker;
import app.buy.repository.WalletRepository;
import app.wallet.model2.Asset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapAssetCodes<T, R> implements o0.b.d0.j {
    public final LoadBuyData holder;

    public MapAssetCodes(final LoadBuyData loadBuyData) {
        this.holder = loadBuyData;
    }

    @Override public Object apply(Object obj) {
        final List assets = (List) obj;
        r0.s.c.j.e(assets, "assets");
        WalletRepository buyGateway = holder.dependencies.buyGateway;
        // sizeOrDefault(assets, 10) only sets the initial capacity, so the list still grows past
        // it when there are more assets.
        ArrayList<String> assetNames = new ArrayList<>(app.analytics.AppExtensionsKt.sizeOrDefault(assets, 10));
        Iterator it = assets.iterator();
        while (it.hasNext()) {
            assetNames.add(((Asset) it.next()).shortName);
        }
        return buyGateway.deleteWallets(assetNames);
    }
}
