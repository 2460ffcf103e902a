/*
 * Declares the calls FeeListPresenter records and forwards: fee values and the fee list, regular,
 * fast and custom display, clearing, three themes and a fee-selected event.
 */
package app.send.btc;

import app.fee.bch.BchFee;
import app.base.mvp.BaseView;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public interface FeeListView extends BaseView {

    void showCustomFee();

    void showFee(BigInteger feeInSatoshi, BigDecimal feeInFiat, String currencyName);

    void showFeeList(List<BchFee> fees, int fastIndex, BigDecimal totalFeeInBch, boolean isFiatValid);

    void showRegularFee();

    void showFastFee();

    void clearValues(String key);

    void showWithdrawTheme();

    void showSendTheme();

    void emitFeeSelectedEvent(BchFee fee);

    void showExchangeTheme();
}
