/*
 * Declares the calls a fee screen accepts: showing fast, regular and custom fee prices and totals,
 * applying or selecting a fee option, and reporting a bad custom fee.
 */
package app.fee;

import app.base.mvp.BaseView;
import app.fee.bch.BchFee;
import java.math.BigDecimal;

/**
 * Extends BaseView, so FeeViewState can implement it and replay every call below as a queued
 * command.
 */
public interface FeeView extends BaseView{
    void showFastTotalFee(java.math.BigDecimal amount, String feeText);
    void showCustomFeePrice(int priceLevel, java.math.BigDecimal price, String feeText);
    void showFastFeePrice(int priceLevel, java.math.BigDecimal price, String feeText);
    void showErrorCustomFee();
    void showTotalFee(BigDecimal amount, java.math.BigDecimal fee, String feeText);
    void applyCustomFee(BchFee feeOption);
    void selectFastFee();
    void showRegularFeePrice(int priceLevel, java.math.BigDecimal price, String feeText);
    void applyRegularFee(BchFee feeOption);
    void showCustomFeeOption(BchFee feeOption);
    void applyFastFee(BchFee feeOption);
    void showRegularTotalFee(java.math.BigDecimal amount, String feeText);
    void selectRegularFee();
}
