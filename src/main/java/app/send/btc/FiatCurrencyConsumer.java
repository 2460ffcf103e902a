/*
 * Used by attachView. When the current fiat currency arrives, it recomputes the fiat value of the
 * presenter's stored fee amount through updateFiatAmount.
 */
package app.send.btc;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import r0.s.c.j;

public final class FiatCurrencyConsumer<T> implements io.reactivex.functions.Consumer {
    public final BchFeePresenter presenter;

    public FiatCurrencyConsumer(BchFeePresenter bchFeePresenter) {
        this.presenter = bchFeePresenter;
    }

    @Override
    public void accept(Object obj) {
        FiatCurrency fiatCurrency = (FiatCurrency) obj;
        BchFeePresenter bchFeePresenter = this.presenter;
        // The amount is read when the currency arrives, so it includes any update made after the
        // subscription started.
        BigDecimal bigDecimal = bchFeePresenter.feeAmount;
        j.d(bigDecimal, "mFeeAmount");
        j.d(fiatCurrency, "currency");
        BchFeePresenter.updateFiatAmount(bchFeePresenter, bigDecimal, fiatCurrency);
    }
}
