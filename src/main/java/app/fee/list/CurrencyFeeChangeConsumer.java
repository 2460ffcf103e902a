/*
 * Receives each (currency, fee) pair from the combined stream and checks it against the
 * presenter's stored feeAmount and fiatName. updateFee runs only when either check fails, so a
 * repeated pair does not start another conversion.
 */
package app.fee.list;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import r0.s.c.j;

public final class CurrencyFeeChangeConsumer<T> implements Consumer {
    public final BtcFeePresenter presenter;

    public CurrencyFeeChangeConsumer(BtcFeePresenter btcFeePresenter) {
        this.presenter = btcFeePresenter;
    }

    @Override
    public final void accept(Object obj) {
        Pair gVar = (Pair) obj;
        if (!j.a(this.presenter.feeAmount, (BigDecimal) gVar.getSecond()) || !j.a(this.presenter.fiatName, ((FiatCurrency) gVar.getFirst()).shortName)) {
            BtcFeePresenter btcFeePresenter = this.presenter;
            Object obj2 = gVar.getSecond();
            j.d(obj2, "currencyAndAmount.second");
            BigDecimal bigDecimal = (BigDecimal) obj2;
            Object obj3 = gVar.getFirst();
            j.d(obj3, "currencyAndAmount.first");
            BtcFeePresenter.updateFee(btcFeePresenter, bigDecimal, (FiatCurrency) obj3);
        }
    }
}
