/*
 * Declares the calls that drive the send-address screen: amounts, balance, address text and hints,
 * currency names, memo, clipboard prompts, error messages and a confirmation step.
 * AddressViewState implements each of these calls, so they pass through it before they reach a
 * real view.
 */
package app.send.address.view;

import app.base.mvp.BaseView;
import app.send.model.FieldValueInfo;
import app.wallet.model3.ElbeVik;

import java.math.BigDecimal;

public interface AddressView extends BaseView {
    void showCryptoValue(BigDecimal bigDecimal, FieldValueInfo fieldValueInfo, int i);

    void showErrorWrongAddress();

    void showErrorSameAddress();

    void showClipboardMessageText();

    void showErrorEnterAddress();

    /**
     * Arguments are amount, address, label, then the ElbeVik stored as rate.
     */
    void showConfirmView(BigDecimal bigDecimal, String str, String str2, ElbeVik elbeVik);

    void showErrorNotEnoughMoney();

    void showAddressHint(String str);

    void showAddress(String str);

    void hideClipboardMessage();

    void showTotalBalance(ElbeVik elbeVik);

    void showErrorEmptyValue();

    void showFiatValue(BigDecimal bigDecimal, boolean z, FieldValueInfo fieldValueInfo);

    void showClipboardMessage();

    void showErrorWalletSyncInProgress(String str);

    void pasteAddressFromClipboard();

    void showCurrencyNames(String str, String str2);

    void showClearAddressButton(boolean z);

    void showSuggestion(String str);

    void showMemo(String str);

    /** The suggestion shown: its message comes in. */
    default void updateViews() {
        // Dispatches to the implementer's showClipboardMessage. On AddressViewState, which does
        // not override this method, it records a ShowClipboardMessageCommand instead of touching a
        // view directly.
        showClipboardMessage();
    }
}
