/*
 * View contract of eight commands. FeeNotifier implements it to record each call as a Moxy
 * ViewCommand and forward it to the attached views.
 */
package app.send.fee2;

import app.base.mvp.BaseView;
import app.fee.simple.SimpleFee;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public interface FeeListener extends BaseView {

    void showFee(BigInteger fee, BigDecimal fiatFee, String fiatName);

    void showMeldaNex();

    /**
     * Carries the same five values that FeeArgsBuilder writes into a Bundle.
     */
    void showFeeList(List<SimpleFee> feeList, int selectedLevel, BigDecimal amount, boolean sendAll, TonWallet tonWallet);

    void emitFeeSelectedEvent(SimpleFee feeSelectedEvent);

    void clearValues(String clearValues);

    void showWithdrawTheme();

    void showSendTheme();

    void showExchangeTheme();
}
