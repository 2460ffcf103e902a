/*
 * Builds suggested fiat amounts for one BuyLimits currency from an Optional FiatCurrency rate,
 * stores them in the presenter's fiatItems and shows them with the currency code. An empty
 * Optional clears fiatItems and shows an empty list, as ErrorLimitsConsumer does.
 */
package app.buy.paycard;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.buy.model.SuggestedAmount;
import app.buy.model2.BuyLimits;
import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class QuoteLimitsConsumer<T> implements Consumer {
  public final BuyPresenter this$0;
  public final BuyLimits $currency;

  public QuoteLimitsConsumer(BuyPresenter presenter, BuyLimits currency) {
    this.this$0 = presenter;
    this.$currency = currency;
  }

  // Suggests 300, 500 and 1000 times the rate, plus the currency's maximum amount.
  @Override
  public void accept(Object optional) {
    Optional optional2 = (Optional) optional;
    if (optional2.value == null) {
      this.this$0.fiatItems = null;
      ((ExchangeView) this.this$0.C).showAccountList(null, null);
      return;
    }
    // Each multiple is multiplied by usdRate and then passed through the presenter's
    // truncateToLeadingDigit. With a usdRate of 0.9, the raw products are 270, 450 and 900 before
    // that step.
    ArrayList fiatItems = new ArrayList();
    BuyPresenter buyPresenter = this.this$0;
    BigDecimal valueOf = BigDecimal.valueOf(300);
    Intrinsics.checkNotNullExpressionValue(valueOf, "BigDecimal.valueOf(this.toLong())");
    BigDecimal amount = valueOf.multiply(((FiatCurrency) optional2.value).usdRate);
    Intrinsics.checkNotNullExpressionValue(amount, "this.multiply(other)");
    fiatItems.add(new SuggestedAmount(BuyPresenter.truncateToLeadingDigit(buyPresenter, amount), false));
    BuyPresenter buyPresenter2 = this.this$0;
    BigDecimal valueOf2 = BigDecimal.valueOf(500);
    Intrinsics.checkNotNullExpressionValue(valueOf2, "BigDecimal.valueOf(this.toLong())");
    BigDecimal amount2 = valueOf2.multiply(((FiatCurrency) optional2.value).usdRate);
    Intrinsics.checkNotNullExpressionValue(amount2, "this.multiply(other)");
    fiatItems.add(new SuggestedAmount(BuyPresenter.truncateToLeadingDigit(buyPresenter2, amount2), false));
    BuyPresenter buyPresenter3 = this.this$0;
    BigDecimal valueOf3 = BigDecimal.valueOf(1000);
    Intrinsics.checkNotNullExpressionValue(valueOf3, "BigDecimal.valueOf(this.toLong())");
    BigDecimal amount3 = valueOf3.multiply(((FiatCurrency) optional2.value).usdRate);
    Intrinsics.checkNotNullExpressionValue(amount3, "this.multiply(other)");
    fiatItems.add(new SuggestedAmount(BuyPresenter.truncateToLeadingDigit(buyPresenter3, amount3), false));
    // setScale(0, 3) uses rounding mode 3, ROUND_FLOOR, so a maxAmount of 2499.99 becomes 2499.
    // The four items stay in this order without sorting, and none of them starts selected.
    BigDecimal maxAmount = this.$currency.maxAmount.setScale(0, 3);
    Intrinsics.checkNotNullExpressionValue(maxAmount, "currency.maxAmount.setSc…, BigDecimal.ROUND_FLOOR)");
    fiatItems.add(new SuggestedAmount(maxAmount, false));
    // fiatItems is assigned before the view call, so the presenter holds the same list the view
    // was given.
    this.this$0.fiatItems = fiatItems;
    ((ExchangeView) this.this$0.C).showAccountList(fiatItems, this.$currency.currency);
  }
}
