/*
 * Maps the remote asset list reply into Asset models for AssetRepositoryImpl.fetchAssets. Missing
 * name, short name and contract become empty strings, missing decimals become 0, and unrecognised
 * family or category codes become UNKNOWN, so a single incomplete entry never fails the page. Only
 * a missing data object or a missing asset list fails it: apply then throws, and the Single
 * reports that as an error.
 */
package app.asset.repo;

import app.analytics.AnalyticsTracker;
import app.assets.api.response.AssetListData;
import app.assets.api.response.AssetListResponse;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.util.ArrayList;

import o0.b.d0.j;

public final class AssetResponseMapper<T, R> implements j {
    public static final AssetResponseMapper INSTANCE = new AssetResponseMapper();

    @Override
    public Object apply(Object o) throws Exception {
        AssetListResponse assetListResponse = (AssetListResponse) o;
        r0.s.c.j.e(assetListResponse, "response");
        AssetListData data = assetListResponse.getData();
        // A null data object and a null asset list lead to the same outcome, since both end at the
        // throw below.
        Iterable assets = data != null ? data.getAssets() : null;
        if (assets != null) {
            Iterable<app.assets.api.response.Asset> iterable = assets;
            ArrayList arrayList = new ArrayList(app.analytics.AppExtensionsKt.sizeOrDefault(iterable, 10));
            for (app.assets.api.response.Asset asset : iterable) {
                r0.s.c.j.e(asset, "from");
                String name = asset.getName();
                if (name == null) {
                    name = "";
                }
                String shortName = asset.getShortName();
                if (shortName == null) {
                    shortName = "";
                }
                Integer decimals = asset.getDecimals();
                // For example, null decimals gives 0 and decimals of 8 gives 8.
                int intValue = decimals != null ? decimals.intValue() : 0;
                String contract = asset.getContract();
                if (contract == null) {
                    contract = "";
                }
                CoinType.Companion companion = CoinType.Companion;
                String family = asset.getFamily();
                // This uses the same lookup as AssetEntityMapper, so a family missing from the map
                // becomes CoinType.UNKNOWN.
                CoinType coinType = (CoinType) CoinType.Companion.getByCode().get(family);
                if (coinType == null) {
                    coinType = CoinType.UNKNOWN;
                }
                AccountType.Companion companion2 = AccountType.Companion;
                String category = asset.getCategory();
                AccountType accountType = (AccountType) AccountType.Companion.getByCode().get(category);
                if (accountType == null) {
                    accountType = AccountType.UNKNOWN;
                }
                arrayList.add(new Asset(name, shortName, intValue, contract, coinType, accountType));
            }
            return arrayList;
        }
        // The exception carries a null message, so subscribers can't tell a missing data object
        // from a missing list.
        throw new Exception((String) null);
    }
}
