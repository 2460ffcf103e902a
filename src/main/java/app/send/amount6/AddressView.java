/*
 * Declares the display calls a send screen's view accepts: address, memo and error messages,
 * clipboard prompts and pasting, crypto and fiat amounts, currency names, the wallet balance and a
 * confirmation step. AddressViewState implements it, so a presenter can call these methods while
 * no view is attached and have some of them replayed later.
 */
package app.send.amount6;

import app.base.mvp.BaseView;
import app.send.model.FieldValueInfo;
import app.wallet.model3.EosWallet;

import java.math.BigDecimal;

public interface AddressView extends BaseView {

  void showWrongAddressError();

  void showSameAddressError();

  void showClipboardMessageText();

  void showEnterAddressError();

  void showNotEnoughMoneyError();

  void showAddressHint(String hint);

  void showAddress(String address);

  void hideClipboardMessage();

  void showEmptyValueError();

  /**
   * The fiat amount comes with the isOneToOne flag and a FieldValueInfo; implementations get all
   * three together on each call.
   */
  void showFiatValue(BigDecimal value, boolean isOneToOne, FieldValueInfo currencyInfo);

  void showClipboardMessage();

  void pasteAddressFromClipboard();

  void showCurrencyNames(String primary, String secondary);

  void showClearAddressButton(boolean show);

  void showWalletSyncInProgressError();

  void showCryptoValue(BigDecimal value, FieldValueInfo currencyInfo);

  void showSuggestion(String address);

  /**
   * All data the confirmation step needs is passed in a single call: amount, address, memo and
   * wallet.
   */
  void showConfirmView(BigDecimal amount, String address, String memo, EosWallet wallet);

  void showMemo(String memo);

  void showTotalBalance(EosWallet wallet);
}
