/*
 * Re-runs SendFeePresenter.updateFee with the fee the presenter already holds each time it
 * receives a fiat currency, so the stored fee is converted again in that currency.
 */
package app.send.btcfee;

import app.wallet.model2.FiatCurrency;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

    public final class CurrencyFeeUpdater<T> implements Consumer<FiatCurrency> {
        public final SendFeePresenter this$0;

        public CurrencyFeeUpdater(SendFeePresenter sendFeePresenter) {
            this.this$0 = sendFeePresenter;
        }

        @Override
        public final void accept(FiatCurrency fiatCurrency) {
            SendFeePresenter sendFeePresenter = this.this$0;
            BigDecimal bigDecimal = sendFeePresenter.feeAmount;
            SendFeePresenter.updateFee(sendFeePresenter, bigDecimal, fiatCurrency);
        }
    }
