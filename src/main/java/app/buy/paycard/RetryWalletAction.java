/*
 * Retries a digital quote. invoke calls fetchDigitalQuote on the WalletCallback's presenter with
 * that callback's currency, wallet and amount, read when invoked.
 */
package app.buy.paycard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryWalletAction extends Lambda implements Function0 {
  public final BuyPresenter.WalletCallback $source;

  public RetryWalletAction(BuyPresenter.WalletCallback source) {
    super(0);
    this.$source = source;
  }

  @Override
  public Object invoke() {
    BuyPresenter.WalletCallback callback = this.$source;
    callback.presenter.fetchDigitalQuote(callback.currency, callback.wallet, callback.amount);
    return Unit.INSTANCE;
  }
}
