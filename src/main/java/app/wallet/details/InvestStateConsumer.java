/*
 * Unpacks a kotlin Pair shaped as DescriptionsWalletZipper builds it, (Boolean, Optional), and
 * presents the Optional's BtcWallet through WalletDetailsPresenter.presentWallet with the Boolean
 * as the flag; a null value skips the call, so the Boolean is then never unboxed.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;

public final class InvestStateConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public InvestStateConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public final void accept(Object obj) {
    kotlin.Pair pair = (kotlin.Pair) obj;
    Optional optional = (Optional) pair.getSecond();
    BtcWallet btcWallet = (BtcWallet) optional.value;
    if (btcWallet != null) {
      WalletDetailsPresenter.presentWallet(this.presenter, btcWallet, ((Boolean) pair.getFirst()).booleanValue());
    }
  }
}
