/*
 * Holds six shared single-argument functions over Wallet, chosen by caseIndex. Four return true
 * when the wallet's shortName differs from a fixed ticker, one returns true for a disabled wallet,
 * and one returns the shortName itself instead of a Boolean. Each instance carries no state beyond
 * its index, so the preset instances can be reused.
 */
package unnamed;

import app.wallet.model.Wallet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinFilterPredicate extends Lambda implements Function1 {
    public static final CoinFilterPredicate firstInstance = new CoinFilterPredicate(0);
    public static final CoinFilterPredicate secondInstance = new CoinFilterPredicate(1);
    public static final CoinFilterPredicate thirdInstance = new CoinFilterPredicate(2);
    public static final CoinFilterPredicate fourthInstance = new CoinFilterPredicate(3);
    public static final CoinFilterPredicate fifthInstance = new CoinFilterPredicate(4);
    public static final CoinFilterPredicate sixthInstance = new CoinFilterPredicate(5);
    public final int caseIndex;

    public CoinFilterPredicate(int i) {
        super(1);
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Wallet it = (Wallet) obj;
                // A null argument fails this check before any field is read.
                Intrinsics.checkNotNullParameter(it, "it");
                // areEqual uses equals and accepts null, so a null shortName gives true. Example:
                // shortName "ETH" gives true and "BTC" gives false.
                return Boolean.valueOf(!Intrinsics.areEqual(it.shortName, "BTC"));
            case 1:
                Wallet it2 = (Wallet) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Boolean.valueOf(!Intrinsics.areEqual(it2.shortName, "ETH"));
            case 2:
                Wallet it3 = (Wallet) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return Boolean.valueOf(!Intrinsics.areEqual(it3.shortName, "BCH"));
            case 3:
                Wallet it4 = (Wallet) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return Boolean.valueOf(!Intrinsics.areEqual(it4.shortName, "EOS"));
            case 4:
                Wallet it5 = (Wallet) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                // Inverts enabled, so only disabled wallets yield true.
                return Boolean.valueOf(!it5.enabled);
            case 5:
                Wallet it6 = (Wallet) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                // Unlike the other cases, this returns the shortName string, so this instance maps
                // a wallet to a value and does not test it.
                return it6.shortName;
            default:
                // Indexes outside 0 to 5 throw a NullPointerException.
                throw null;
        }
    }
}
