/*
 * Handles a created BuyPayment. It emits the payment on the presenter's buyUrlSubject, tells the
 * view to show its empty state and go back, then logs a buy_paycard analytics event.
 */
package app.buy.paycard;

import android.os.Bundle;

import java.math.BigDecimal;

import app.buy.model2.BuyLimits;
import app.buy.model2.BuyPayment;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSuccessConsumer<T> implements Consumer {
  public final BuyPresenter this$0;
  public final Coin $wallet;
  public final BuyLimits $currency;

  public PaymentSuccessConsumer(BuyPresenter presenter, Coin wallet, BuyLimits currency) {
    this.this$0 = presenter;
    this.$wallet = wallet;
    this.$currency = currency;
  }

  @Override
  public void accept(Object buyPayment) {
    BuyPayment it = (BuyPayment) buyPayment;
    // The payment is emitted before any view call, so subscribers have already received it if a
    // later view call throws.
    this.this$0.buyUrlSubject.onNext(it);
    ((ExchangeView) this.this$0.C).showEmptyState();
    ((ExchangeView) this.this$0.C).onBack();
    // currencyValue and digitalValue must be non-null at this point, or the checks below throw
    // before the event is logged.
    Bundle args = new Bundle();
    args.putString("coin", this.$wallet.getShortName());
    args.putString("currency", this.$currency.currency);
    BigDecimal bigDecimal = this.this$0.currencyValue;
    Intrinsics.checkNotNullExpressionValue(bigDecimal, "mCurrencyValue");
    args.putString("amount_fiat", AppExtensionsKt.formatFiat(bigDecimal, 0, false, 1));
    BigDecimal bigDecimal2 = this.this$0.digitalValue;
    Intrinsics.checkNotNullExpressionValue(bigDecimal2, "mDigitalValue");
    args.putString("amount_coin", AppExtensionsKt.formatCoinAmount$default(bigDecimal2, 0, false, 0, 5));
    AppExtensionsKt.logEvent(this.this$0.getAnalytics(), "buy_paycard");
  }
}
