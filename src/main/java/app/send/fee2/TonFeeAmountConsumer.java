/*
 * Runs when the first selected fiat currency arrives in TonFeePresenter.attachView. It recomputes
 * the fee display for the presenter's current mFeeAmount in that currency through updateFee, so a
 * newly attached view gets current values.
 */
package app.send.fee2;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import r0.s.c.j;

public final class TonFeeAmountConsumer<T> implements io.reactivex.functions.Consumer {
    public final TonFeePresenter presenter;

    @Override
    public void accept(Object obj) {
        FiatCurrency currency = (FiatCurrency) obj;
        TonFeePresenter tonFeePresenter = this.presenter;
        BigDecimal feeAmount = tonFeePresenter.mFeeAmount;
        j.d(feeAmount, "mFeeAmount");
        j.d(currency, "currency");
        TonFeePresenter.updateFee(tonFeePresenter, feeAmount, currency);
    }

    public TonFeeAmountConsumer(TonFeePresenter presenter) {
        this.presenter = presenter;
    }
}
