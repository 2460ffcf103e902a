/*
 * Handles the one-off currency read in attachView. It reruns updateFee with the presenter's stored
 * fee amount, so a newly attached view shows that fee in the current currency, or is cleared when
 * the fee is zero.
 */
package app.fee.list;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;

import r0.s.c.j;

public final class FeeAmountConsumer<T> implements Consumer {
    public final BtcFeePresenter presenter;

    public FeeAmountConsumer(BtcFeePresenter btcFeePresenter) {
        this.presenter = btcFeePresenter;
    }

    @Override
    public final void accept(Object obj) {
        FiatCurrency fiatCurrency = (FiatCurrency) obj;
        BtcFeePresenter btcFeePresenter = this.presenter;
        BigDecimal bigDecimal = btcFeePresenter.feeAmount;
        j.d(bigDecimal, "mFeeAmount");
        j.d(fiatCurrency, "currency");
        BtcFeePresenter.updateFee(btcFeePresenter, bigDecimal, fiatCurrency);
    }
}
