/*
 * Declares the screen operations a fee presenter drives: switching themes and fee modes, showing a
 * fee list or one fee's values, clearing values and passing on the chosen BtcvFee.
 */
package app.fee.list;

import app.base.mvp.BaseView;
import app.fee.btcv.BtcvFee;
import app.wallet.model3.BtcvWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public interface FeeView extends BaseView {
    void clearValues(String str);

    void emitFeeSelectedEvent(BtcvFee btcvFee);

    void showCustomFee();

    void showExchangeTheme();

    void showFastFee();

    void showFee(BigInteger bigInteger, BigDecimal bigDecimal, String str);

    void showFeeList(List<BtcvFee> list, int i, BigDecimal bigDecimal, boolean z, BtcvWallet btcvWallet);

    void showRegularFee();

    void showSendTheme();

    void showWithdrawTheme();
}
