/*
 * Handles the first fiat currency received in BtcFeePresenter.attachView by re-running the fee
 * update with the presenter's stored mFeeAmount. A zero fee then clears the view, and any other
 * amount is converted and shown again.
 */
package app.send.btc.confirm;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import r0.s.c.j;

public final class CurrencyUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final BtcFeePresenter presenter;

    public CurrencyUpdateConsumer(BtcFeePresenter btcFeePresenter) {
        this.presenter = btcFeePresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        FiatCurrency fiatCurrency2 = (FiatCurrency) o;
        BtcFeePresenter btcFeePresenter = this.presenter;
        BigDecimal bigDecimal = btcFeePresenter.mFeeAmount;
        j.d(bigDecimal, "mFeeAmount");
        j.d(fiatCurrency2, "currency");
        BtcFeePresenter.access$updateFee(btcFeePresenter, bigDecimal, fiatCurrency2);
    }
}
