/*
 * Receives the conversion result for one fee amount and currency. It shows the view the fee in
 * whole smallest units, the pair's first value as the fiat amount, and the currency's short name.
 */
package app.send.btc;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.Pair;
import r0.s.c.j;
import io.reactivex.functions.Consumer;

public final class FeeSatConsumer<T> implements Consumer {
    public final BchFeePresenter presenter;
    public final BigDecimal feeAmount;
    public final FiatCurrency currency;

    public FeeSatConsumer(BchFeePresenter bchFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        this.presenter = bchFeePresenter;
        this.feeAmount = bigDecimal;
        this.currency = fiatCurrency;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        // Multiplies by 10^8 and truncates. For example, 0.000123456 becomes 12345.6 and then
        // 12345.
        BigInteger feeSat = this.feeAmount.multiply(new BigDecimal(String.valueOf(1E08))).toBigInteger();
        FeeListView feeListView = (FeeListView) this.presenter.view;
        j.d(feeSat, "feeSat");
        feeListView.showFee(feeSat, (BigDecimal) pair.getFirst(), this.currency.shortName);
    }
}
