/*
 * Predicates over Coin values, one per kind, each returning Boolean.TRUE unless the coin is an
 * instance of the wallet class chosen by kind: kind 0 rejects BtcWallet, 1 EthWallet, 2 BchWallet
 * and 3 EosWallet. The four shared constants cover every kind that invoke handles.
 */
package unnamed;

import app.wallet.model3.BtcWallet;
import app.wallet.model3.BchWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthWallet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import r0.s.c.j;

public final class AssetTypeFilter extends Lambda implements Function1 {
  public static final AssetTypeFilter EXCLUDE_BTC = new AssetTypeFilter(0);

  public static final AssetTypeFilter EXCLUDE_ETH = new AssetTypeFilter(1);

  public static final AssetTypeFilter EXCLUDE_BCH = new AssetTypeFilter(2);

  public static final AssetTypeFilter EXCLUDE_EOS = new AssetTypeFilter(3);
  public final int kind;

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Kinds outside 0 to 3 reach the default branch, where throw null raises a
    // NullPointerException.
    switch (this.kind) {
      case 0: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof BtcWallet));
      }
      case 1: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof EthWallet));
      }
      case 2: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof BchWallet));
      }
      case 3: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof EosWallet));
      }
      default:
        throw null;
    }
  }

  /**
   * super(1) gives Kotlin's Lambda an arity of one, matching Function1.
   */
  public AssetTypeFilter(int kind) {
    super(1);
    this.kind = kind;
  }
}
