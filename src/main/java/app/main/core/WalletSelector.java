/*
 * Picks the default wallet for getDefaultWallet: the first BtcWallet in the list, else the first
 * element, wrapped in the app's Optional.
 */
package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;

import java.util.List;

import kotlin.collections.CollectionsKt;

import o0.b.d0.j;

public final class WalletSelector<T, R> implements j<List<Coin>, Optional<Coin>> {
  public static final WalletSelector INSTANCE = new WalletSelector<>();

  @Override public Optional<Coin> apply(List<Coin> wallets) {
    // [EthWallet, BtcWallet] gives the BtcWallet, [EthWallet] gives the EthWallet, and an empty
    // list gives an Optional holding null.
    Coin wallet = wallets.stream()
        .filter(c -> c instanceof BtcWallet)
        .findFirst()
        .orElseGet(() -> CollectionsKt.firstOrNull(wallets));

    return new Optional<>(wallet);
  }
}
