/*
 * Handles a finished fiat conversion. It passes the pair's first element to showFee as the fiat
 * value, along with the captured fee in whole units of 1e-8 and the currency's short name.
 */
package app.fee.list;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;
import java.math.BigInteger;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import r0.s.c.j;

public final class FeeConversionConsumer<T> implements Consumer {
    public final BigDecimal amount;
    public final FiatCurrency currency;
    public final BtcFeePresenter presenter;

    public FeeConversionConsumer(BtcFeePresenter btcFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        this.presenter = btcFeePresenter;
        this.amount = bigDecimal;
        this.currency = fiatCurrency;
    }

    @Override
    public final void accept(Object obj) {
        Pair gVar = (Pair) obj;
        // String.valueOf(1E08) is "1.0E8", so the factor is 100000000. For example, 0.00012345
        // becomes 12345, and toBigInteger drops any remaining fraction.
        BigInteger bigInteger = this.amount.multiply(new BigDecimal(String.valueOf(1E08))).toBigInteger();
        FeeView feeView = (FeeView) this.presenter.C;
        j.d(bigInteger, "feeSat");
        feeView.showFee(bigInteger, (BigDecimal) gVar.getFirst(), this.currency.shortName);
    }
}
