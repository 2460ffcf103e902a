/*
 * Rx mapper that filters a wallet list so that each BTC wallet short name, each ETH wallet short
 * name and each ETH token contract address appears once. It keeps list order and the first
 * occurrence. Each candidate is compared against the entries already kept, so cost grows with the
 * square of the list size. AllWalletsLoader applies the shared INSTANCE to every emitted list.
 */
package app.wallet.usecase;

import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import common.util.text.helpers.LayoutInflaterHelper;

public final class WalletDeduplicator<T, R> implements Function {
  public static final WalletDeduplicator INSTANCE = new WalletDeduplicator();

  // Keeps only the first BTC and ETH wallet per short name and the first ETH token per contract address.
  @Override public Object apply(Object obj) {
    List<Coin> list = (List<Coin>) obj;
    // Output list. A wallet is added only after the scan below finds no kept match, so earlier
    // entries always win over later ones.
    ArrayList deduplicated = LayoutInflaterHelper.checkParamAndNewList(list, "wallets");
    for (Coin wallet : list) {
      // Example: [BtcWallet "BTC", EthWallet "ETH", BtcWallet "BTC"] keeps the first two entries,
      // because the third matches the kept BtcWallet by short name.
      if (wallet instanceof BtcWallet) {
        boolean found = false;
        if (!deduplicated.isEmpty()) {
          Iterator iterator = deduplicated.iterator();
          while (iterator.hasNext()) {
            Coin next = (Coin) iterator.next();
            // The instanceof test keeps kinds apart, so a BtcWallet and an EthWallet with the same
            // short name are both kept.
            if (next instanceof BtcWallet && Intrinsics.areEqual(next.getShortName(), wallet.getShortName())) {
              found = true;
              break;
            }
          }
        }
        if (!found) {
          deduplicated.add(wallet);
        }
      } else if (wallet instanceof EthWallet) {
        boolean found = false;
        if (!deduplicated.isEmpty()) {
          Iterator iterator = deduplicated.iterator();
          while (iterator.hasNext()) {
            Coin next = (Coin) iterator.next();
            if (next instanceof EthWallet && Intrinsics.areEqual(next.getShortName(), wallet.getShortName())) {
              found = true;
              break;
            }
          }
        }
        if (!found) {
          deduplicated.add(wallet);
        }
      } else if (wallet instanceof EthToken) {
        boolean found = false;
        if (!deduplicated.isEmpty()) {
          Iterator iterator = deduplicated.iterator();
          while (iterator.hasNext()) {
            Coin next = (Coin) iterator.next();
            // Tokens match on contract address alone. The same contract under two account indexes
            // keeps only the first token.
            if (next instanceof EthToken && Intrinsics.areEqual(((EthToken) next).contractAddress, ((EthToken) wallet).contractAddress)) {
              found = true;
              break;
            }
          }
        }
        if (!found) {
          deduplicated.add(wallet);
        }
      } else {
        // Any other wallet type is kept as is, duplicates included.
        deduplicated.add(wallet);
      }
    }
    return deduplicated;
  }
}
