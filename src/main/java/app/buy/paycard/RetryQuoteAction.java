/*
 * Retries a fiat quote. invoke calls fetchFiatQuote on the QuoteCallback's presenter with the
 * callback's currency, wallet and amount, read when invoked rather than when this object is built.
 */
package app.buy.paycard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryQuoteAction extends Lambda implements Function0 {
  public final BuyPresenter.QuoteCallback $source;

  public RetryQuoteAction(BuyPresenter.QuoteCallback source) {
    super(0);
    this.$source = source;
  }

  @Override
  public Object invoke() {
    BuyPresenter.QuoteCallback callback = this.$source;
    callback.presenter.fetchFiatQuote(callback.currency, callback.wallet, callback.amount);
    return Unit.INSTANCE;
  }
}
