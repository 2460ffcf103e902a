/*
 * Declares the display actions a send-amount screen accepts: address, amount and fee errors, fee
 * and balance display, clipboard handling, a confirmation step, and paired fiat and crypto values.
 * Calls usually reach it through SendViewPresenter, which records each one as a command and
 * forwards it to the views attached at that moment.
 */
package app.send.amount8;

import app.base.mvp.BaseView;
import app.fee.gas2.GasFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.XdcWallet;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SendView extends BaseView {

    void showErrorEmptyAddress();

    void initFee(GasFee fee);

    void showTotalBalance(XdcWallet balance);

    void showConfirmView(BigDecimal amount, GasFee fee, String address, XdcWallet balance, boolean showBalanceError);

    void showErrorNotEnoughMoney();

    void showAddressHint(String hint);

    void showAddress(String address);

    void hideClipboardMessage();

    void showErrorEmptyValue();

    void showFiatValue(BigDecimal amount, boolean isForInput, FieldValueInfo fieldValue);

    void showClipboardMessage();

    void pasteAddressFromClipboard();

    /**
     * The retry action is handed to the view as given; when it runs is up to the implementation.
     */
    void showNetworkError(Function0<Unit> onRetry);

    void showCurrencyNames(String fiatName, String cryptoName);

    void showLoadingFee();

    void showClearAddressButton(boolean enabled);

    void showErrorWalletSyncInProgress();

    void showCryptoValue(BigDecimal amount, FieldValueInfo fieldValue);

    void showErrorFee();

    void showErrorInvalidAddress();
}
