/*
 * Converts a list of locally stored asset records into the app's Asset model list.
 * AssetRepositoryImpl.searchAssets passes INSTANCE to map on the DAO search stream, so this runs
 * again on every emission of that stream. Family and category code strings are resolved through
 * the CoinType and AccountType code lookups, and UNKNOWN replaces any code the lookups don't
 * recognise.
 */
package app.asset.repo;

import app.analytics.AnalyticsTracker;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.util.ArrayList;
import java.util.List;

import o0.b.d0.j;

public final class AssetEntityMapper<T, R> implements j {
    public static final AssetEntityMapper INSTANCE = new AssetEntityMapper();

    @Override
    public Object apply(Object o) {
        List<app.wallet.keys.Asset> list = (List) o;
        r0.s.c.j.e(list, "it");
        Iterable<app.wallet.keys.Asset> iterable = list;
        // The result holds exactly one Asset per input record, in the same order as the input.
        ArrayList arrayList = new ArrayList(app.analytics.AppExtensionsKt.sizeOrDefault(iterable, 10));
        for (app.wallet.keys.Asset asset : iterable) {
            r0.s.c.j.e(asset, "from");
            String name = asset.getName();
            String shortName = asset.getShortName();
            int decimals = asset.getDecimals();
            String contract = asset.getContract();
            CoinType.Companion companion = CoinType.Companion;
            String family = asset.getFamily();
            // A family code with no entry in the lookup map gives null here, which is replaced by
            // UNKNOWN so that one unrecognised row doesn't fail the whole list.
            CoinType coinType = (CoinType) CoinType.Companion.getByCode().get(family);
            if (coinType == null) {
                coinType = CoinType.UNKNOWN;
            }
            AccountType.Companion companion2 = AccountType.Companion;
            String category = asset.getCategory();
            // The category is handled the same way as the family, falling back to
            // AccountType.UNKNOWN.
            AccountType accountType = (AccountType) AccountType.Companion.getByCode().get(category);
            if (accountType == null) {
                accountType = AccountType.UNKNOWN;
            }
            arrayList.add(new Asset(name, shortName, decimals, contract, coinType, accountType));
        }
        return arrayList;
    }
}
