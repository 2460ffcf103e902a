/*
 * Callbacks a fee-selection view receives. They show gas limit, gas price and symbol for the
 * regular, fast and custom options, show fee totals (one with a fiat amount), mark an option
 * selected, apply a chosen DogeFee, and report a custom-fee error.
 */
package app.fee.select2;

import app.base.mvp.BaseView;
import app.fee.doge.DogeFee;
import java.math.BigDecimal;

public interface FeeListener extends BaseView {
    void showCustomFeePrice(long gasLimit, BigDecimal gasPrice, String symbol);

    void selectRegularFee();

    void showFastTotalFee(BigDecimal fee, String symbol);

    void showTotalFee(BigDecimal fee, BigDecimal fiatFee, String symbol);

    void showRegularTotalFee(BigDecimal fee, String symbol);

    void applyFastFee(DogeFee dogeFee);

    void showErrorCustomFee();

    void showCustomFeeOption(DogeFee dogeFee);

    void selectFastFee();

    void showFastFeePrice(long gasLimit, BigDecimal gasPrice, String symbol);

    void showRegularFeePrice(long gasLimit, BigDecimal gasPrice, String symbol);

    void applyRegularFee(DogeFee fee);

    void applyCustomFee(DogeFee fee);
}
