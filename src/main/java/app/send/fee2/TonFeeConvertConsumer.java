/*
 * Finishes the non-zero branch of updateFee. It receives the converter's Pair, whose first element
 * is the fiat value, and shows the fee in smallest units with that value and the currency's short
 * name.
 */
package app.send.fee2;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class TonFeeConvertConsumer<T> implements Consumer {
    public final TonFeePresenter presenter;
    public final BigDecimal feeAmount;
    public final FiatCurrency currency;

    @Override
    public void accept(Object obj) {
        Pair fiatResult = (Pair) obj;
        // Scales by 10^8 and truncates the fraction: 0.015 becomes 1500000, and 0.000000015
        // becomes 1.
        BigInteger feeSat = this.feeAmount.multiply(new BigDecimal(String.valueOf(1E08))).toBigInteger();
        FeeListener feeView = (FeeListener) this.presenter.C;
        j.d(feeSat, "feeSat");
        feeView.showFee(feeSat, (BigDecimal) fiatResult.getFirst(), this.currency.shortName);
    }

    public TonFeeConvertConsumer(TonFeePresenter presenter, BigDecimal feeAmount, FiatCurrency currency) {
        this.presenter = presenter;
        this.feeAmount = feeAmount;
        this.currency = currency;
    }
}
