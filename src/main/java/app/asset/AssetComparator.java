/*
 * Orders assets by one flag: whether each is an EOS token, meaning category TOKEN and family EOS.
 * The two flags go to compareNullsFirst, so assets with the same flag compare as equal.
 */
package app.asset;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.analytics.AppExtensionsKt;
import app.wallet.model2.Asset;

import java.util.Comparator;

public final class AssetComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        Asset asset = (Asset) t;
        // The defaults from WalletsAssetsUseCase are all WALLET, so even their EOS entry gets
        // false here.
        Boolean isElbeVik = asset.category == AccountType.TOKEN && asset.family == CoinType.EOS;
        Asset asset2 = (Asset) t2;


        return AppExtensionsKt.compareNullsFirst(isElbeVik, asset2.category == AccountType.TOKEN && asset2.family == CoinType.EOS);

    }
}
