/*
 * Receives each currency and fee pair from the presenter's combineLatest stream and calls
 * updateFee only when the fee or the currency name differs from what the presenter last stored.
 */
package app.send.btcfee;

import app.wallet.model2.FiatCurrency;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

    public final class FeeChangeConsumer<T> implements Consumer<Pair<? extends FiatCurrency, ? extends BigDecimal>> {
        public final SendFeePresenter this$0;

        public FeeChangeConsumer(SendFeePresenter sendFeePresenter) {
            this.this$0 = sendFeePresenter;
        }

        @Override
        public final void accept(Pair<? extends FiatCurrency, ? extends BigDecimal> currencyAndAmount) {
            // recalculate only when the fee or the fiat currency actually changed
            if (!Intrinsics.areEqual(this.this$0.feeAmount, currencyAndAmount.getSecond()) || !Intrinsics.areEqual(this.this$0.fiatName, currencyAndAmount.getFirst().shortName)) {
                SendFeePresenter sendFeePresenter = this.this$0;
                BigDecimal bigDecimal = currencyAndAmount.getSecond();
                BigDecimal bigDecimal2 = bigDecimal;
                FiatCurrency fiatCurrency = currencyAndAmount.getFirst();
                SendFeePresenter.updateFee(sendFeePresenter, bigDecimal2, fiatCurrency);
            }
        }
    }
