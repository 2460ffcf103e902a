/*
 * Fee screen view calls, implemented by FeeEventBroadcaster, which records each call as a command
 * for delivery and replay to views.
 */
package app.send.btc.confirm;

import app.base.mvp.BaseView;
import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public interface FeeSelectionView
        extends BaseView {

    void showCustomFee();

    void showFee(BigInteger fee, BigDecimal converted, String currency);

    void showRegularFee();

    void showFastFee();

    /**
     * The five arguments are captured together in one ShowFeeListEvent and delivered as a single
     * call.
     */
    void showFeeList(List<BtcFee> fees,
                     int defaultFeeLevel,
                     BigDecimal satoshiUsdRate,
                     boolean showIncreaseBadge,
                     BtcWallet wallet);

    void clearValues(String currencyAmount);

    void emitFeeSelectedEvent(BtcFee fee);

    void showWithdrawTheme();

    void showSendTheme();

    void showExchangeTheme();
}
