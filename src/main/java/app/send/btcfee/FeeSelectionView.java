/*
 * Lists the calls the fee selection screen accepts; FeeSelectionEventSource implements each of
 * them by recording a view command and forwarding the call to the attached views.
 */
package app.send.btcfee;

import app.base.mvp.BaseView;
import app.fee.doge.DogeFee;
import app.wallet.model3.DogeWallet;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/*
 * Fee selection view.
 */
public interface FeeSelectionView extends BaseView {

    void showRegularFee();

    void showFastFee();

    void showFeeList(List<DogeFee> list, final int selected, BigDecimal totalBalanceCoin, boolean fiatUserDefault, DogeWallet convertDogeToFiatUseCase);

    void showCustomFee();

    void emitFeeSelectedEvent(DogeFee fee);

    void showFee(BigInteger feeSat, BigDecimal feeFiat, String fiatSymbol);

    /**
     * Named newAmount in FeeSelectionEventSource; that class passes the String through unchanged.
     */
    void clearValues(String btcToFiatRate);

    void showWithdrawTheme();

    void showSendTheme();

    void showExchangeTheme();
}
