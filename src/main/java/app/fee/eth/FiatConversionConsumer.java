/*
 * Gets the result of converting an ETH fee to fiat and passes the ETH fee, the pair's first amount
 * as the fiat value, and the currency's short name to showFee.
 */
package app.fee.eth;

import app.wallet.model2.FiatCurrency;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FiatConversionConsumer<T> implements Consumer<Pair<? extends BigDecimal, ? extends BigDecimal>> {
    public final FiatCurrency currency;
    /**
     * Captured at construction, since showFee needs the ETH amount that was converted.
     */
    public final BigDecimal fee;
    public final EthFeePresenter presenter;

    public FiatConversionConsumer(EthFeePresenter ethFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        this.presenter = ethFeePresenter;
        this.fee = bigDecimal;
        this.currency = fiatCurrency;
    }

    @Override
    public void accept(Pair<? extends BigDecimal, ? extends BigDecimal> amounts) {
        ((FeeView) this.presenter.C).showFee(this.fee, (BigDecimal) amounts.getFirst(), this.currency.shortName);
    }
}
