/*
 * Displays one finished conversion. It takes the fiat amount from the first element of the result
 * pair and passes it to the view together with the coin amount and currency captured when
 * convertAndShowFee started the conversion.
 */
package app.fee.list2;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeConvertedConsumer<T> implements Consumer {
    public final EthFeePresenter presenter;
    public final BigDecimal fee;
    public final FiatCurrency currency;

    public FeeConvertedConsumer(EthFeePresenter ethFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        this.presenter = ethFeePresenter;
        this.fee = bigDecimal;
        this.currency = fiatCurrency;
    }

    @Override
    public void accept(Object value) {
        Pair result = (Pair) value;
        BigDecimal feeFiat = (BigDecimal) result.getFirst();
        FeeListView feeListView = (FeeListView) presenter.view;
        BigDecimal bigDecimal = fee;
        feeListView.showFee(bigDecimal, feeFiat, currency.shortName);
    }
}
