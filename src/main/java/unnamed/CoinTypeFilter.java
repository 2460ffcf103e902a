/*
 * Predicates over Asset values that return Boolean.FALSE for assets of one coin family and TRUE
 * for the rest, keyed by kind from 0 to 6. Kinds 2 and 4 reject a family only when the asset's
 * category is also AccountType.WALLET; the other kinds look at family alone. Each constant holds
 * its own kind, and invoke reads nothing else.
 */
package unnamed;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import r0.s.c.j;

public final class CoinTypeFilter extends Lambda implements Function1 {
  public static final CoinTypeFilter EXCLUDE_BTC = new CoinTypeFilter(0);
  public static final CoinTypeFilter EXCLUDE_BTC_SEGWIT = new CoinTypeFilter(1);
  public static final CoinTypeFilter EXCLUDE_ETH_WALLET = new CoinTypeFilter(2);
  public static final CoinTypeFilter EXCLUDE_BCH = new CoinTypeFilter(3);
  public static final CoinTypeFilter EXCLUDE_EOS_WALLET = new CoinTypeFilter(4);

  public static final CoinTypeFilter EXCLUDE_DOGE = new CoinTypeFilter(5);
  public static final CoinTypeFilter EXCLUDE_BNB = new CoinTypeFilter(6);
  public final int kind;

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        Asset asset = (Asset) obj;
        j.e(asset, "it");
        // The family is compared by reference with ==, so an asset whose family is null passes, as
        // does any family other than BTC.
        if (asset.family == CoinType.BTC) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
      case 1:
        Asset asset2 = (Asset) obj;
        j.e(asset2, "it");
        return Boolean.valueOf(asset2.family != CoinType.BTC_SEGWIT);
      case 2:
        Asset asset3 = (Asset) obj;
        j.e(asset3, "it");
        // Example: an ETH asset whose category is not WALLET passes with TRUE; only ETH together
        // with WALLET yields FALSE.
        if (asset3.family != CoinType.ETH || asset3.category != AccountType.WALLET) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
      case 3:
        Asset asset4 = (Asset) obj;
        j.e(asset4, "it");
        return Boolean.valueOf(asset4.family != CoinType.BCH);
      case 4:
        Asset asset5 = (Asset) obj;
        j.e(asset5, "it");
        // Same rule as kind 2, for EOS: both family and category must match for the asset to be
        // rejected.
        if (asset5.family != CoinType.EOS || asset5.category != AccountType.WALLET) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
      case 5:
        Asset asset6 = (Asset) obj;
        j.e(asset6, "it");
        return Boolean.valueOf(asset6.family != CoinType.DOGE);
      case 6:
        Asset asset7 = (Asset) obj;
        j.e(asset7, "it");
        return Boolean.valueOf(asset7.family != CoinType.BNB);
      // Any kind below 0 or above 6 throws a NullPointerException through throw null.
      default:
        throw null;
    }
  }

  public CoinTypeFilter(int kind) {
    super(1);
    this.kind = kind;
  }
}
