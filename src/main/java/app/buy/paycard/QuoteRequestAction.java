/*
 * When run, places the order for an accepted quote. It stops the presenter's price and quote
 * subscriptions, resolves the wallet's receive address, and turns that address into a payment
 * through CreateBuyPaymentMapper. The result goes through WalletRequestTransformer to
 * PaymentSuccessConsumer, or the error is printed. The subscription is then added to the
 * presenter's disposables.
 */
package app.buy.paycard;

import java.math.BigDecimal;

import app.buy.model2.BuyLimits;
import app.buy.model2.BuyQuote;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;
import app.wallet.usecase.WalletAddressResolver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class QuoteRequestAction implements Action {
  public final BuyPresenter this$0;
  public final BuyLimits $currency;
  public final Coin $wallet;
  public final BigDecimal $fiatAmount;
  public final BigDecimal $digitalAmount;
  public final BuyQuote $quote;

  @Override
  public final void run() {
    BuyPresenter presenter = this.this$0;
    BuyLimits currency = this.$currency;
    Coin wallet = this.$wallet;
    BigDecimal fiatAmount = this.$fiatAmount;
    BigDecimal digitalAmount = this.$digitalAmount;
    BuyQuote quote = this.$quote;
    // The quote must be non-null by now. A null quote throws before any subscription is touched.
    Intrinsics.checkNotNull(quote);
    // Both earlier subscriptions are disposed first, so no more price or quote updates reach the
    // presenter while this order is in progress.
    Disposable fiatQuoteDisposable = presenter.priceSubscription;
    if (fiatQuoteDisposable != null) {
      AppExtensionsKt.disposeSafely(fiatQuoteDisposable);
    }
    Disposable digitalQuoteDisposable = presenter.quoteSubscription;
    if (digitalQuoteDisposable != null) {
      AppExtensionsKt.disposeSafely(digitalQuoteDisposable);
    }
    WalletAddressResolver addressResolver = presenter.walletsUseCase;
    if (addressResolver == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getReceiveAddressUseCase");
      throw null;
    }
    Disposable disposable = addressResolver.getWalletAddress(wallet)
        .flatMap(new CreateBuyPaymentMapper<>(presenter, quote, wallet, currency, digitalAmount, fiatAmount))
        .compose(WalletRequestTransformer.INSTANCE)
        .subscribe(new PaymentSuccessConsumer<>(presenter, wallet, currency), PrintStackTraceConsumer.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(disposable, "getReceiveAddressUseCase…ackTrace()\n            })");
    // Adding the order subscription to the presenter's disposables keeps it together with the
    // presenter's other subscriptions.
    AppExtensionsKt.addTo(disposable, presenter.disposables);
  }

  public QuoteRequestAction(BuyPresenter presenter, BuyLimits currency, Coin wallet, BigDecimal fiatAmount, BigDecimal digitalAmount, BuyQuote quote) {
    this.this$0 = presenter;
    this.$currency = currency;
    this.$wallet = wallet;
    this.$fiatAmount = fiatAmount;
    this.$digitalAmount = digitalAmount;
    this.$quote = quote;
  }
}
