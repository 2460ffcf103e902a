/*
 * Turns a resolved destination address into a Single that places a buy order for the quote,
 * wallet, fiat currency and amounts captured when the mapper is built. QuoteRequestAction uses it
 * in flatMap after fetching the wallet address, so apply runs once for each address emitted.
 */
package app.buy.paycard;

import java.math.BigDecimal;

import app.buy.model2.BuyLimits;
import app.buy.model2.BuyQuote;
import app.buy.wallet.BuyUseCaseDependencies;
import app.buy.wallet.DestinationAddressDecoder;
import app.buy.wallet.QuoteBuyOrder;
import app.wallet.model3.Coin;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFromCallable;
import kotlin.jvm.internal.Intrinsics;

public final class CreateBuyPaymentMapper<T, R> implements Function {
  public final BuyPresenter this$0;
  public final BuyQuote $quote;
  public final Coin $wallet;
  public final BuyLimits $currency;
  public final BigDecimal $digitalAmount;
  public final BigDecimal $fiatAmount;

  public CreateBuyPaymentMapper(BuyPresenter presenter, BuyQuote quote, Coin wallet, BuyLimits currency, BigDecimal digitalAmount, BigDecimal fiatAmount) {
    this.this$0 = presenter;
    this.$quote = quote;
    this.$wallet = wallet;
    this.$currency = currency;
    this.$digitalAmount = digitalAmount;
    this.$fiatAmount = fiatAmount;
  }

  @Override
  public Object apply(Object address) {
    String it = (String) address;
    Intrinsics.checkNotNullParameter(it, "address");
    // createOrderUseCase is a late-initialized presenter property. If it is still null, the call
    // throws UninitializedPropertyAccessException instead of building the Single.
    BuyUseCaseDependencies buyUseCaseDependencies = this.this$0.createOrderUseCase;
    if (buyUseCaseDependencies == null) {
      Intrinsics.throwUninitializedPropertyAccessException("createBuyPaymentUseCase");
      throw null;
    }
    String str = this.$quote.quoteId;
    String shortName = this.$wallet.getShortName();
    String str2 = this.$currency.currency;
    BigDecimal bigDecimal = this.$digitalAmount;
    BigDecimal bigDecimal2 = this.$fiatAmount;
    Intrinsics.checkNotNullParameter(str, "quoteId");
    Intrinsics.checkNotNullParameter(shortName, "digitalCurrency");
    Intrinsics.checkNotNullParameter(str2, "fiatCurrency");
    Intrinsics.checkNotNullParameter(bigDecimal, "digitalAmount");
    Intrinsics.checkNotNullParameter(bigDecimal2, "fiatAmount");
    Intrinsics.checkNotNullParameter(it, "destinationAddress");
    // fromCallable delays DestinationAddressDecoder until subscription, so nothing is decoded or
    // ordered when apply returns. The decoder's result then goes to QuoteBuyOrder, together with
    // the quote id, coin short name, fiat code and both amounts.
    Single single = new SingleFromCallable<>(new DestinationAddressDecoder<>(shortName, it)).flatMap(new QuoteBuyOrder<>(buyUseCaseDependencies, str, shortName, str2, bigDecimal, bigDecimal2));
    Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable {\n  …              }\n        }");
    return single;
  }
}
