/*
 * Completes a fee conversion by passing the satoshi amount, the fiat value and the currency short
 * name to the view.
 */
package app.send.btc.confirm;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FiatConversionConsumer<T> implements Consumer {
    public final BigDecimal $fee;
    public final FiatCurrency $fiatCurrency;
    public final BtcFeePresenter presenter;

    public FiatConversionConsumer(BtcFeePresenter btcFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        this.presenter = btcFeePresenter;
        this.$fee = bigDecimal;
        this.$fiatCurrency = fiatCurrency;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        Pair pair = (Pair) o;
        // Satoshis are the BTC fee times 1E8, with the fraction cut off by toBigInteger:
        // 0.000123456 BTC gives 12345. The fiat value is the first element of the converter's
        // pair.
        BigInteger bigInteger = this.$fee.multiply(new BigDecimal(String.valueOf(1E08))).toBigInteger();
        FeeSelectionView view = (FeeSelectionView) this.presenter.C;
        j.d(bigInteger, "feeSat");
        view.showFee(bigInteger, (BigDecimal) pair.getFirst(), this.$fiatCurrency.shortName);
    }
}
