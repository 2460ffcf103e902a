/*
 * Defines the view contract the gas-fee presenter drives: gas price and limit display, ETH plus
 * fiat fee totals, fee-option selection and two input-error prompts.
 */
package app.fee.gas;

import app.base.mvp.BaseView;
import app.fee.eth2.EthFee;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface FeeView extends BaseView {
    /**
     * Callers pass gwei here, because GasPriceConsumer divides the fee's wei price by 10^9 first.
     */
    void showOptimalGasPrice(BigInteger gasPriceGwei);

    void applyRegularFee(EthFee fee);

    void showMeldaNexPrice(BigDecimal feeEth, BigDecimal fiatPrice, String fiatName);

    void applyCustomFee(EthFee fee);

    void showCustomFeeTotal(BigDecimal feeEth, BigDecimal fiatPrice, String fiatName);

    void showCustomFeeOption(BigInteger gasPriceGwei, BigInteger gasLimit);

    void selectMeldaNex();

    void showErrorEnterGasLimit();

    void showErrorEnterGasPrice();
}
