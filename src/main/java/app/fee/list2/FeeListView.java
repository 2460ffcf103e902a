/*
 * Declares the display operations a fee list view supports. FeeListViewState implements them to
 * record each call as a command before forwarding it.
 */
package app.fee.list2;

import app.base.mvp.BaseView;
import app.fee.gas2.GasFee;

import java.math.BigDecimal;
import java.util.List;

public interface FeeListView extends BaseView {
    void clearValues(String str);

    void emitFeeSelected(GasFee gasFee);

    void showCustomFee();

    void showExchangeTheme();

    void showFee(BigDecimal bigDecimal, BigDecimal bigDecimal2, String str);

    void showFeeList(List<GasFee> list, int i, String str);

    void showMeldaNex();

    void showSendTheme();

    void showWithdrawTheme();
}
