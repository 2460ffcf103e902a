/*
 * Declares what the send screen can be told to do while a recipient and amount are entered and a
 * send is confirmed: show input and balance errors, the balance and converted values, clipboard
 * prompts, fee loading and results, and the final confirmation step. It extends BaseView, so
 * BaseView's methods are part of the same contract.
 */
package app.send.amount4;

import java.math.BigDecimal;

import app.base.mvp.BaseView;
import app.fee.bnb.BnbFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.BnbWallet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SendView extends BaseView {

    void showErrorEmptyAddress();

    void showTotalBalance(BnbWallet balance);

    void showErrorNotEnoughMoney();

    void showAddressHint(String hint);

    void showAddress(String address);

    void hideClipboardMessage();

    void showErrorEmptyValue();

    void showFiatValue(BigDecimal amount, boolean isErrorBalance, FieldValueInfo info);

    void showClipboardMessage();

    void pasteAddressFromClipboard();

    /**
     * The view receives the retry action itself and decides when to invoke it.
     */
    void showNetworkError(Function0<Unit> onTryAgain);

    void showCurrencyNames(String from, String fiat);

    void showLoadingFee();

    void showErrorNotEnoughMoneyForFee();

    void showErrorWalletSyncInProgress();

    void showCryptoValue(BigDecimal amount, FieldValueInfo info);

    void showErrorFee();

    void showConfirmView(BigDecimal amount, String recipient, String from, BnbWallet selectedBtcWallet, BigDecimal fee);

    void showErrorInvalidAddress();

    void initFee(BnbFee fee);

}
