/*
 * Declares the screen a presenter drives while the user enters a send amount, a destination
 * address and a fee. It covers crypto and fiat amounts, the balance, the address field and its
 * clipboard actions, fee loading and setup, a set of error messages, and the final confirmation.
 * FeeViewState implements every method here to record each call and forward it to the attached
 * views.
 */
package app.send.amount7;

import app.base.mvp.BaseView;
import app.fee.eth2.EthFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeeView extends BaseView {

    /**
     * The precision is passed to the view together with the amount. FeeViewState stores all three
     * arguments so it can repeat the call exactly.
     */
    void showCryptoValue(BigDecimal cryptoAmount, FieldValueInfo fieldValueInfo, int precision);

    void showTotalBalance(EthToken ethToken);

    void showErrorWrongAddress();

    void showErrorEnterAddress();

    void showErrorNotEnoughMoney();

    void showAddressHint(String hint);

    void showAddress(String address);

    void hideClipboardMessage();

    void showErrorEmptyValue();

    void showFiatValue(BigDecimal inCurrency, boolean setSubTitle, FieldValueInfo fieldValueInfo);

    void showClipboardMessage();

    void showErrorWalletSyncInProgress(String data);

    void initFee(EthFee ethFee);

    void pasteAddressFromClipboard();

    void showNetworkError(Function0<Unit> onRetry);

    void showCurrencyNames(String cryptoCurrencyName, String counterCurrencyName);

    void showLoadingFee();

    void showErrorNotEnoughMoneyForFee();

    void showClearAddressButton(boolean show);

    /**
     * One call hands the view everything the confirmation step shows: amount, fee, destination
     * address, token balance and wallet.
     */
    void showConfirmView(BigDecimal amount, EthFee ethFee, String address, EthToken balance, EthWallet walletData);

    void showErrorFee();

    void showError(String error, Function0<Unit> onRetry);
}
