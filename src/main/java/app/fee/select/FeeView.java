/*
 * Declares the calls that FeePresenter implements and forwards: applying and selecting regular,
 * fast or custom fees, showing their prices and totals, and showing a custom-fee error.
 */
package app.fee.select;

import app.base.mvp.BaseView;
import app.fee.btc.BtcFee;
import java.math.BigDecimal;

public interface FeeView extends BaseView {

    void applyCustomFee(BtcFee option);

    void applyFastFee(BtcFee option);

    void showCustomFeePrice(int satoshiPerByte, BigDecimal amount, String currency);

    void showRegularFeePrice(int satoshiPerByte, BigDecimal amount, String currency);

    void selectRegularFee();

    void showFastTotalFee(BigDecimal amount, String currency);

    /**
     * Takes two amounts but only one currency string, which both share.
     */
    void showTotalFee(BigDecimal baseAmount, BigDecimal tokenRelativeAmount, String currency);

    void showRegularTotalFee(BigDecimal amount, String currency);

    void showErrorCustomFee();

    void selectFastFee();

    void showCustomFeeOption(BtcFee option);

    void applyRegularFee(BtcFee option);

    void showFastFeePrice(int satoshiPerByte, BigDecimal amount, String currency);

}
