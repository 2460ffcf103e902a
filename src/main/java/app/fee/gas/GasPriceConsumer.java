/*
 * Handles the fiat conversion result for the level-0 fee. It unpacks the Pair into a fiat amount
 * and a fiat name, and shows the ETH fee with that fiat value on the presenter's view. It then
 * shows the fee's gas price, truncated from wei to gwei.
 */
package app.fee.gas;

import app.fee.eth2.EthFee;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.Pair;

public final class GasPriceConsumer<T> implements Consumer {
    public final EthFee fee;
    public final BigDecimal feeEth;
    public final GasFeePresenter presenter;

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        BigDecimal feeFiat = (BigDecimal) pair.getFirst();
        String fiatName = (String) pair.getSecond();
        // wei -> gwei
        BigInteger gasPriceGwei = this.fee.gasPrice.divide(BigInteger.TEN.pow(9));

        this.presenter.view.showMeldaNexPrice(this.feeEth, feeFiat, fiatName);
        FeeView view = this.presenter.view;
        view.showOptimalGasPrice(gasPriceGwei);
    }

    public GasPriceConsumer(EthFee fee, BigDecimal feeEth, GasFeePresenter presenter) {
        this.fee = fee;
        this.feeEth = feeEth;
        this.presenter = presenter;
    }
}
