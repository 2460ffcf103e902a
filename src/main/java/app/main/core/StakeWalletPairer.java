/*
 * Stateless BiFunction that joins a stake Optional and a wallet Optional into a Kotlin Pair
 * without inspecting either, giving the input type StakeWalletConsumer accepts; INSTANCE is
 * shared.
 */
package app.main.core;

import app.wallet.model2.Optional;
import app.wallet.stake.Stake;
import app.wallet.model3.Coin;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

public final class StakeWalletPairer<T1, T2, R>
    implements BiFunction<Optional<Stake>, Optional<Coin>, Pair<Optional<Stake>, Optional<Coin>>> {
  public static final StakeWalletPairer INSTANCE = new StakeWalletPairer<>();

  @Override public Pair<Optional<Stake>, Optional<Coin>> apply(Optional<Stake> stake,
      Optional<Coin> wallet) {
    return new Pair<>(stake, wallet);
  }
}
