/*
 * Handles each currency-and-amount pair from TonFeePresenter's combineLatest stream. It calls
 * updateFee unless j.a holds both for the stored mFeeAmount against the new amount and for the
 * stored fiatName against the new currency's short name.
 */
package app.send.fee2;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;

import r0.s.c.j;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class TonFeeCurrencyConsumer<T> implements Consumer {
    public final TonFeePresenter presenter;

    @Override
    public void accept(Object obj) {
        Pair currencyAndAmount = (Pair) obj;
        // updateFee writes mFeeAmount and fiatName before it does anything else, so the next pair
        // is checked against the values this call just set.
        if (!j.a(this.presenter.mFeeAmount, (BigDecimal) currencyAndAmount.getSecond()) || !j.a(this.presenter.fiatName, ((FiatCurrency) currencyAndAmount.getFirst()).shortName)) {
            TonFeePresenter tonFeePresenter = this.presenter;
            Object second = currencyAndAmount.getSecond();
            j.d(second, "currencyAndAmount.second");
            BigDecimal amount = (BigDecimal) second;
            Object first = currencyAndAmount.getFirst();
            j.d(first, "currencyAndAmount.first");
            TonFeePresenter.updateFee(tonFeePresenter, amount, (FiatCurrency) first);
        }

    }

    public TonFeeCurrencyConsumer(TonFeePresenter presenter) {
        this.presenter = presenter;
    }
}
