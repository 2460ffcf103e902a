/*
 * Receives the fiat conversion of the level-0 fee and updates the view twice: first the ETH and
 * fiat price, then the formatted gas price. feeEth is handed in rather than recomputed, so the
 * view shows the same ETH amount that was converted.
 */
package app.fee.list.dialog2;

import app.analytics.AppExtensionsKt;
import app.fee.gas2.GasFee;

import java.math.BigDecimal;
import java.math.BigInteger;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class MeldaNexConsumer<T> implements Consumer {
    public final GasFee meldaNex;
    public final BigDecimal feeEth;
    public final GasFeePresenter presenter;

    public MeldaNexConsumer(GasFee meldaNex, BigDecimal feeEth, GasFeePresenter presenter) {
        this.meldaNex = meldaNex;
        this.feeEth = feeEth;
        this.presenter = presenter;
    }

    @Override public void accept(Object item) {
        Pair pair = (Pair) item;

        BigDecimal feeFiat = (BigDecimal) pair.getFirst();
        String feeFiatName = (String) pair.getSecond();

        // Dividing by a power of ten always terminates, so the exact divide needs no rounding:
        // 20000000000 wei gives 20.
        BigInteger gasPrice = meldaNex.gasPrice;
        // wei -> gwei (9 decimals)
        BigDecimal gasPriceGwei = new BigDecimal(gasPrice)
            .divide(BigDecimal.TEN.pow(9));
        String gasPriceText = AppExtensionsKt.formatDecimal(
            gasPriceGwei, 16, false, 0, 6
        );

        // Both view calls run on the main thread chosen by the subscriber's observeOn, price
        // first.
        presenter.viewState.showMeldaNexPrice(feeEth, feeFiat, feeFiatName);
        presenter.viewState.showOptimalGasPrice(gasPriceText);
    }
}
