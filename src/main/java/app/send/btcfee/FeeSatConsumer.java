/*
 * Handles the result of one fiat conversion started by updateFee. It keeps the fee and currency of
 * that request and gives the view the fee in smallest units, the pair's first value and the
 * currency name.
 */
package app.send.btcfee;

import app.wallet.model2.FiatCurrency;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.Pair;

public final class FeeSatConsumer<T> implements Consumer<Pair<? extends BigDecimal, ? extends BigDecimal>> {
    public final BigDecimal $feeAmount;
    public final FiatCurrency $feeCurrency;
    public final SendFeePresenter this$0;

    public FeeSatConsumer(SendFeePresenter sendFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        this.this$0 = sendFeePresenter;
        this.$feeAmount = bigDecimal;
        this.$feeCurrency = fiatCurrency;
    }

    @Override
    public final void accept(Pair<? extends BigDecimal, ? extends BigDecimal> amounts) {
        // fee amount in DOGE converted to its smallest units
        BigInteger bigInteger = this.$feeAmount.multiply(new BigDecimal(String.valueOf(1E08))).toBigInteger();
        FeeSelectionView feeSelectionView = (FeeSelectionView) this.this$0.view;
        feeSelectionView.showFee(bigInteger, (BigDecimal) amounts.getFirst(), this.$feeCurrency.shortName);
    }
}
