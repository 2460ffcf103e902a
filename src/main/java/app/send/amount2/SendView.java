/*
 * Declares the calls that can be made on the amount-entry screen for sending a payment. They cover
 * the amount in crypto and fiat, the address field and clipboard prompts, fee loading and fee
 * errors, the total balance, input errors and a confirmation step. Every method returns void, and
 * calls that allow a retry pass a Kotlin Function0. close() alone has a body, an empty default, so
 * implementers need not override it.
 */
package app.send.amount2;

import app.base.mvp.BaseView;
import app.fee.eth2.EthFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SendView extends BaseView {

    void showConfirmView(
            BigDecimal cryptoAmount,
            EthFee fee,
            String address,
            EthWallet totalWallet
    );

    void showErrorWrongAddress();

    void showErrorEnterAddress();

    void showErrorNotEnoughMoney();

    void showErrorEmptyValue();

    void showAddressHint(String hint);

    void showAddress(String address);

    void hideClipboardMessage();

    void showTotalBalance(EthWallet totalBalance);

    /**
     * The flag is passed beside the value rather than folded into it, so a value and its
     * visibility arrive together in one call.
     */
    void showFiatValue(BigDecimal fiatValue, boolean showFiatValue, FieldValueInfo fiatUnit);

    void showClipboardMessage();

    void initFee(EthFee fee);

    void pasteAddressFromClipboard();

    void showNetworkError(Function0<Unit> retryAction);

    void showCurrencyNames(String currencyName, String worthInFiat);

    void showLoadingFee();

    void showClearAddressButton(boolean visible);

    void showErrorWalletSyncInProgress();

    void showCryptoValue(BigDecimal cryptoValue, FieldValueInfo cryptoUnit);

    void showErrorFee();

    void showError(String error, Function0<Unit> retry);

    /** Closes the screen (the gas price error dialogs, when dismissed). */
    default void close() {
    }
}
