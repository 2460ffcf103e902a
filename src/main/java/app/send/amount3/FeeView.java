/*
 * Declares the screen calls that FeePresenter relays, each matched there by a command class whose
 * tag is the method's name.
 */
package app.send.amount3;

import app.fee.bch.BchFee;
import app.wallet.model3.BchWallet;
import app.base.mvp.BaseView;
import app.send.model.FieldValueInfo;
import java.math.BigDecimal;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeeView extends BaseView {
  void showErrorEmptyAddress();

  void showErrorMinimumAmount();

  /**
   * FeePresenter passes its lowFee, highFee and useMinimum here by position only.
   */
  void showFee(
      BigDecimal btcFee,
    BigDecimal fiatFee,
    boolean isMaxFee
  );

  void initFee(List<BchFee> feeItems);

  void showErrorNotEnoughMoney();

  void showAddressHint(String hintAddress);

  void showTotalBalance(BchWallet balance);

  void showAddress(String address);

  void hideClipboardMessage();

  void showErrorEmptyValue();

  /**
   * Receives the value the presenter calls useFiatFormat in the second position.
   */
  void showFiatValue(
      BigDecimal fiatAmount,
    boolean useMinimumValue,
    FieldValueInfo info
  );

  void showClipboardMessage();

  void pasteAddressFromClipboard();

  void showNetworkError(Function0<Unit> onRetry);

  void showCurrencyNames(String primaryName, String secondaryName);

  /**
   * The presenter passes minAmount, maxAmount and currency into these first three positions.
   */
  void showConfirmView(BigDecimal btcAmount, BigDecimal fiatAmount, String address, BchWallet balance);

  void showLoadingFee();

  void showErrorNotEnoughMoneyForFee();

  void showClearAddressButton(boolean visible);

  void showErrorWalletSyncInProgress();

  void showCryptoValue(BigDecimal cryptoAmount, FieldValueInfo info);

  void showErrorFee();

  void showErrorInvalidAddress();
}
