/*
 * On an error, prints the stack trace, clears the presenter's fiatItems and shows an empty account
 * list. This is the same view state QuoteLimitsConsumer shows when there is no rate.
 */
package app.buy.paycard;

import io.reactivex.functions.Consumer;

public final class ErrorLimitsConsumer<T> implements Consumer {
  public final BuyPresenter this$0;

  public ErrorLimitsConsumer(BuyPresenter presenter) {
    this.this$0 = presenter;
  }

  @Override
  public void accept(Object throwable) {
    ((Throwable) throwable).printStackTrace();
    this.this$0.fiatItems = null;
    ((ExchangeView) this.this$0.C).showAccountList(null, null);
  }
}
