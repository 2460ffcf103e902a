package app.wallet.details;

import io.reactivex.functions.Consumer;

import app.wallet.model2.Optional;
import app.wallet.model3.ElbeVik;

public final class WalletUpdateConsumer<T> implements Consumer {
  public final WalletDetailsPresenter presenter;

  public WalletUpdateConsumer(WalletDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Unwraps the Optional and presents the value as an ElbeVik with true. An empty value is
   * ignored.
   */
  @Override public final void accept(Object obj) {
    Optional optional = (Optional) obj;
    ElbeVik elbeVik = (ElbeVik) optional.value;
    if (elbeVik != null) {
      WalletDetailsPresenter.presentWallet(this.presenter, elbeVik, true);
    }
  }
}
