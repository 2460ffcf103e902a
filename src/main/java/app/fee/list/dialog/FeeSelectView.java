/*
 * Declares the calls the fee selection dialog accepts from its presenter: prices and totals for
 * regular, fast and custom fees, selecting a fee, applying a BtcvFee option and a custom fee
 * error.
 */
package app.fee.list.dialog;

import app.base.mvp.BaseView;
import app.fee.btcv.BtcvFee;
import java.math.BigDecimal;

public interface FeeSelectView extends BaseView {
    void showCustomFeePrice(long gasPrice, BigDecimal calculateFeeAmount, String unitString);

    void applyCustomFee(BtcvFee transactionFeeOption);

    void selectRegularFee();

    void showFastTotalFee(BigDecimal bigDecimal, String unitString);

    void applyRegularFee(BtcvFee transactionFeeOption);

    /**
     * Takes two totals in one call, custom first and regular second, with one unit string for
     * both.
     */
    void showTotalFee(BigDecimal customTotalFee, BigDecimal regularTotalFee, String unitString);

    void showRegularTotalFee(BigDecimal calculateFeeAmount, String unitString);

    void showErrorCustomFee();

    void showCustomFeeOption(BtcvFee transactionFeeOption);

    void selectFastFee();

    void showFastFeePrice(long gasPrice, BigDecimal calculateFeeAmount, String unitString);

    void showRegularFeePrice(long gasPrice, BigDecimal calculateFeeAmount, String unitString);

    void applyFastFee(BtcvFee transactionFeeOption);
}
