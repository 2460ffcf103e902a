/*
 * Declares the calls a send screen accepts: field errors, fee list and fee display, balance,
 * address and clipboard actions, fiat and crypto values, currency names, and a confirmation step.
 * All of them return void, and SendPresenter records each one as a command and forwards it to
 * attached views.
 */
package app.send.amount5;

import app.base.mvp.BaseView;
import app.fee.simple.SimpleFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.util.List;

public interface SendView extends BaseView {
    void showErrorEmptyAddress();

    void showErrorMinimumAmount();

    void showFee(final BigDecimal amount, final BigDecimal fee, final boolean isFixed);

    void initFee(final List<SimpleFee> actions);

    void showTotalBalance(final TonWallet balance);

    void showErrorNotEnoughMoney();

    void showAddressHint(String hint);

    void showAddress(String address);

    void hideClipboardMessage();

    void showConfirmView(final BigDecimal amount, final BigDecimal fee, final String address, final TonWallet balance, final String currency, final boolean comment);

    void showErrorEmptyValue();

    void showFiatValue(final BigDecimal balance, boolean caption, FieldValueInfo feeInfo);

    void showClipboardMessage();

    void pasteAddressFromClipboard();

    void showCurrencyNames(final String asset, final String symbol);

    void showErrorNotEnoughMoneyForFee();

    void showActivateTonDialog(TonWallet asset);

    void showErrorWalletSyncInProgress();

    void showCryptoValue(BigDecimal balance, FieldValueInfo feeInfo);

    void showErrorInvalidAddress();

    /** A TON account that is not active yet: the activation dialog is offered. */
    default void showUnsupportedWalletError(TonWallet wallet) {
        // Delegates to showActivateTonDialog with the same wallet. SendPresenter does not override
        // this default, so on the presenter the call is recorded as a ShowTonActivationCommand
        // rather than a command of its own.
        showActivateTonDialog(wallet);
    }
}
