/*
 * Predicates over Coin values, plus sort-key functions built on them. Each kind from 0 to 7
 * returns Boolean.FALSE for one wallet class and TRUE otherwise, and the first four kinds test the
 * same classes as AssetTypeFilter. coinType turns these predicates into a chain index by probing
 * each kind in turn, and BY_COIN_TYPE exposes that index; the other BY_ functions read fields of
 * the coin directly.
 */
package unnamed;

import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import r0.s.c.j;

public final class TransactionTypeFilter extends Lambda implements Function1 {
  public static final TransactionTypeFilter EXCLUDE_BTC = new TransactionTypeFilter(0);

  public static final TransactionTypeFilter EXCLUDE_ETH = new TransactionTypeFilter(1);

  public static final TransactionTypeFilter EXCLUDE_BCH = new TransactionTypeFilter(2);

  public static final TransactionTypeFilter EXCLUDE_EOS = new TransactionTypeFilter(3);

  public static final TransactionTypeFilter EXCLUDE_DOGE = new TransactionTypeFilter(4);

  public static final TransactionTypeFilter EXCLUDE_BTCV = new TransactionTypeFilter(5);

  public static final TransactionTypeFilter EXCLUDE_BNB = new TransactionTypeFilter(6);

  public static final TransactionTypeFilter EXCLUDE_TON = new TransactionTypeFilter(7);
  public final int kind;

  /** Sort keys of the config sync's update tasks (Extensions.compareBy), in the order it applies them. */
  public static final Function1<Coin, Comparable<?>> BY_PRIORITY = coin -> coin.getPriority();
  public static final Function1<Coin, Comparable<?>> BY_COIN_TYPE = coin -> coinType(coin);
  public static final Function1<Coin, Comparable<?>> BY_NETWORK = coin -> coin.getShortName();
  /**
   * Only EthWallet and EthToken carry an accountIndex. Every other coin gets 0, so it ties with
   * index-0 accounts under this key.
   */
  public static final Function1<Coin, Comparable<?>> BY_ACCOUNT = coin -> coin instanceof EthWallet ? ((EthWallet) coin).accountIndex
      : coin instanceof app.wallet.model3.EthToken ? ((app.wallet.model3.EthToken) coin).accountIndex : 0;
  /**
   * BtcWallet and BtcvWallet yield the name of their address type. Other coins yield the empty
   * string, which String comparison places before any non-empty name.
   */
  public static final Function1<Coin, Comparable<?>> BY_ADDRESS_TYPE = coin -> coin instanceof BtcWallet ? ((BtcWallet) coin).getAddressType().name()
      : coin instanceof BtcvWallet ? ((BtcvWallet) coin).getAddressType().name() : "";
  /**
   * An EthToken gives its contractAddress and an ElbeVik gives its contract; all other coins give
   * the empty string.
   */
  public static final Function1<Coin, Comparable<?>> BY_TOKEN = coin -> coin instanceof app.wallet.model3.EthToken ? ((app.wallet.model3.EthToken) coin).contractAddress
      : coin instanceof app.wallet.model3.ElbeVik ? ((app.wallet.model3.ElbeVik) coin).contract : "";
  public static final Function1<Coin, Comparable<?>> BY_SORT_ORDER = coin -> coin.getSortOrder();
  public static final Function1<Coin, Comparable<?>> BY_NAME = coin -> coin.getName();

  /** The chains in the order of the EXCLUDE_ kinds; other chains after them. */
  private static int coinType(Coin coin) {
    // Probes the kinds in order and returns the first one whose filter rejects the coin. Example:
    // a DogeWallet passes kinds 0 to 3 and fails kind 4, so the result is 4.
    for (int kind = 0; kind < 8; kind++) {
      // A new filter is built for each probe, so one call can allocate up to eight.
      if (!((Boolean) new TransactionTypeFilter(kind).invoke(coin))) return kind;
    }
    // A coin of none of the eight classes gets 8 and sorts after all of them.
    return 8;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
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
      case 4: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof DogeWallet));
      }
      case 5: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof BtcvWallet));
      }
      case 6: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof BnbWallet));
      }
      case 7: {
        Coin coin = (Coin) obj;
        j.e(coin, "it");
        return Boolean.valueOf(!(coin instanceof TonWallet));
      }
      // Kinds outside 0 to 7 throw a NullPointerException; coinType never reaches this branch
      // because it stops at kind 7.
      default:
        throw null;
    }
  }

  public TransactionTypeFilter(int kind) {
    super(1);
    this.kind = kind;
  }
}
