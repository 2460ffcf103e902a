/*
 * Receives each currency and fee Pair from the presenter's combined stream and hands it to the
 * presenter's fee update.
 */
package app.send.btc.confirm;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import r0.s.c.j;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeChangeConsumer<T> implements Consumer {
    public final BtcFeePresenter presenter;

    public FeeChangeConsumer(BtcFeePresenter btcFeePresenter) {
        this.presenter = btcFeePresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        Pair gVar2 = (Pair) o;
        // The condition checks the pair's fee against mFeeAmount and its currency short name
        // against fiatName. access$updateFee runs only when that condition holds.
        if (!j.a(this.presenter.mFeeAmount, (BigDecimal) gVar2.getSecond()) || !j.a(this.presenter.fiatName, ((FiatCurrency) gVar2.getFirst()).shortName)) {
            BtcFeePresenter btcFeePresenter = this.presenter;
            BigDecimal bigDecimal = (BigDecimal) gVar2.getSecond();
            FiatCurrency fiatCurrency = (FiatCurrency) gVar2.getFirst();
            BtcFeePresenter.access$updateFee(btcFeePresenter, bigDecimal, fiatCurrency);
        }
    }
}
