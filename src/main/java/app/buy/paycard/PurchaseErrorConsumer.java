/*
 * Maps a purchase error to a view reaction for one BuyLimits currency. The view always goes back
 * first. Then an order error clears the search, a timeout shows an error, a missing wallet shows
 * the minimum amount and a missing asset shows the maximum.
 */
package app.buy.paycard;

import app.buy.model2.BuyLimits;
import app.buy.wallet.BuyErrors;
import io.reactivex.functions.Consumer;

public final class PurchaseErrorConsumer<T> implements Consumer {

  public final BuyPresenter this$0;
  public final BuyLimits $currency;

  @Override
  public void accept(Object o) {
    Throwable it = (Throwable) o;
    ((ExchangeView) this.this$0.C).onBack();
    if (it instanceof BuyErrors.OrderError) {
      ((ExchangeView) this.this$0.C).clearSearch();
    } else if (it instanceof BuyErrors.TimeoutError) {
      ((ExchangeView) this.this$0.C).showError();
    } else if (it instanceof BuyErrors.WalletNotFoundError) {
      ((ExchangeView) this.this$0.C).showReceiveAmount(this.$currency.minAmount, this.$currency.currency);
    } else if (it instanceof BuyErrors.AssetNotFoundError) {
      ((ExchangeView) this.this$0.C).showSendAmount(this.$currency.maxAmount, this.$currency.currency);
    } else {
      // Any other error type only has its stack trace printed.
      it.printStackTrace();
    }
  }

  public PurchaseErrorConsumer(BuyPresenter presenter, BuyLimits currency) {
    this.this$0 = presenter;
    this.$currency = currency;
  }
}
