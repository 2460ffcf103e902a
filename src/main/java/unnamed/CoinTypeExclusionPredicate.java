/*
 * Provides seven shared predicates over ExchangeCurrWithAsset, selected by caseIndex. Each returns
 * true unless the wrapped asset matches one excluded coin family. Five cases reject a whole
 * family. The ETH and EOS cases reject that family only when the asset's category is
 * AccountType.WALLET, so other categories of those families still pass. The argument must be
 * non-null, and its asset field is read directly.
 */
package unnamed;

import app.exchange2.ExchangeCurrWithAsset;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinTypeExclusionPredicate extends Lambda implements Function1 {
    public static final CoinTypeExclusionPredicate firstInstance = new CoinTypeExclusionPredicate(0);
    public static final CoinTypeExclusionPredicate secondInstance = new CoinTypeExclusionPredicate(1);
    public static final CoinTypeExclusionPredicate thirdInstance = new CoinTypeExclusionPredicate(2);
    public static final CoinTypeExclusionPredicate fourthInstance = new CoinTypeExclusionPredicate(3);
    public static final CoinTypeExclusionPredicate fifthInstance = new CoinTypeExclusionPredicate(4);
    public static final CoinTypeExclusionPredicate sixthInstance = new CoinTypeExclusionPredicate(5);
    public static final CoinTypeExclusionPredicate seventhInstance = new CoinTypeExclusionPredicate(6);
    public final int caseIndex;

    public CoinTypeExclusionPredicate(int i) {
        super(1);
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ExchangeCurrWithAsset it = (ExchangeCurrWithAsset) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Enum values are compared by identity. Example: family BTC_SEGWIT gives true
                // here, because only plain BTC is excluded.
                return Boolean.valueOf(it.asset.family != CoinType.BTC);
            case 1:
                ExchangeCurrWithAsset it2 = (ExchangeCurrWithAsset) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Boolean.valueOf(it2.asset.family != CoinType.BTC_SEGWIT);
            case 2:
                ExchangeCurrWithAsset it3 = (ExchangeCurrWithAsset) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                Asset asset = it3.asset;
                // This is false only when the family is ETH and the category is WALLET at the same
                // time. Example: an ETH asset of any other category yields true.
                return Boolean.valueOf(asset.family != CoinType.ETH || asset.category != AccountType.WALLET);
            case 3:
                ExchangeCurrWithAsset it4 = (ExchangeCurrWithAsset) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return Boolean.valueOf(it4.asset.family != CoinType.BCH);
            case 4:
                ExchangeCurrWithAsset it5 = (ExchangeCurrWithAsset) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                Asset asset2 = it5.asset;
                // Same rule as the ETH case: an EOS asset is excluded only in the WALLET category.
                return Boolean.valueOf(asset2.family != CoinType.EOS || asset2.category != AccountType.WALLET);
            case 5:
                ExchangeCurrWithAsset it6 = (ExchangeCurrWithAsset) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return Boolean.valueOf(it6.asset.family != CoinType.DOGE);
            case 6:
                ExchangeCurrWithAsset it7 = (ExchangeCurrWithAsset) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                return Boolean.valueOf(it7.asset.family != CoinType.BNB);
            default:
                // Indexes outside 0 to 6 throw a NullPointerException.
                throw null;
        }
    }
}
