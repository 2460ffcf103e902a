/*
 * Rx function for flatMapCompletable that turns a lookup result into a removal. A present wallet
 * is passed to WalletRemover.removeWallet together with the stored flag.
 */
package app.wallet.usecase;

import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WalletRemovalMapper<T, R> implements Function {
  public final WalletRemover remover;
  /**
   * Passed as removeWallet's updateConfig argument, so it decides whether a config update runs
   * after the removal.
   */
  public final boolean removeInactive;

  public WalletRemovalMapper(WalletRemover walletRemover, boolean removeInactive) {
    this.remover = walletRemover;
    this.removeInactive = removeInactive;
  }

  @Override public Object apply(Object obj) {
    Optional optional = (Optional) obj;
    Intrinsics.checkNotNullParameter(optional, "result");
    Object value = optional.value;
    // An empty Optional attempts no removal and returns Completable.complete() instead.
    return value != null ? remover.removeWallet((Coin) value, removeInactive) : io.reactivex.Completable.complete();
  }
}
