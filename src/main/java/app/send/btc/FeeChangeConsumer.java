/*
 * Receives each currency and amount pair from the presenter's combined stream. It calls
 * updateFiatAmount unless the checks of the pair's fee amount and currency short name against the
 * values the presenter last stored both pass.
 */
package app.send.btc;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import kotlin.Pair;
import r0.s.c.j;
import io.reactivex.functions.Consumer;

public final class FeeChangeConsumer<T> implements Consumer {
    public final BchFeePresenter presenter;

    public FeeChangeConsumer(BchFeePresenter bchFeePresenter) {
        this.presenter = bchFeePresenter;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        if (!j.a(this.presenter.feeAmount, (BigDecimal) pair.getSecond()) || !j.a(this.presenter.fiatName, ((FiatCurrency) pair.getFirst()).shortName)) {
            BchFeePresenter.updateFiatAmount(this.presenter, (BigDecimal) pair.getSecond(), (FiatCurrency) pair.getFirst());
        }
    }
}
