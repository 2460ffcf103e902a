package app.fee.list;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import o0.b.d0.d;

import r0.s.c.j;

public final class FeeAmountConsumer<T> implements d {
    public final BtcFeePresenter presenter;

    public FeeAmountConsumer(BtcFeePresenter btcFeePresenter) {
        this.presenter = btcFeePresenter;
    }

    /**
     * For each currency received, reruns updateFee with the presenter's stored feeAmount. The last
     * amount is kept and only the currency changes.
     */
    @Override
    public final void c(Object obj) {
        FiatCurrency fiatCurrency = (FiatCurrency) obj;
        BtcFeePresenter btcFeePresenter = this.presenter;
        BigDecimal bigDecimal = btcFeePresenter.feeAmount;
        j.d(bigDecimal, "mFeeAmount");
        j.d(fiatCurrency, "currency");
        BtcFeePresenter.updateFee(btcFeePresenter, bigDecimal, fiatCurrency);
    }
}
