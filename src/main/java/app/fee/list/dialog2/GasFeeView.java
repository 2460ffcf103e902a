/*
 * Contract for the fee dialog's screen. GasFeePresenter and MeldaNexConsumer call it through
 * viewState, and GasFeeViewState implements it by wrapping each call in a command.
 */
package app.fee.list.dialog2;

import app.base.mvp.BaseView;
import app.fee.gas2.GasFee;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface GasFeeView extends BaseView {
    void applyRegularFee(GasFee fee);

    void showMeldaNexPrice(final BigDecimal feeEth, final BigDecimal feeFiat, String feeFiatName);

    void showOptimalGasPrice(final String gasPriceText);

    void showCustomFeeOption(final BigInteger gasPrice, final BigInteger gasLimit);

    void selectMeldaNex();

    void showErrorEnterGasLimit();

    void showCustomFeeTotal(final BigDecimal feeEth,
                            final BigDecimal feeFiat,
                            String feeFiatName);

    void applyCustomFee(GasFee customFee);

    void showErrorEnterGasPrice();
}
