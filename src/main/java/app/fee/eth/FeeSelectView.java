/*
 * Declares the calls a fee-selection screen accepts: fee list and totals, a custom-fee mode, three
 * themes, clearing values and emitting the chosen EthFee.
 */
package app.fee.eth;

import app.base.mvp.BaseView;
import app.fee.eth2.EthFee;

import java.math.BigDecimal;
import java.util.List;

public interface FeeSelectView extends BaseView {
    void showCustomFee();

    void showFeeListView(List<EthFee> fees, int selectedLevel, String coin);

    void showFee(BigDecimal feeEth, BigDecimal feeFiat, String fiatName);

    void showMeldaNex();

    void clearValues(String value);

    void emitFeeSelectedEvent(EthFee selectedFee);

    void showWithdrawTheme();

    void showSendTheme();

    void showExchangeTheme();
}
