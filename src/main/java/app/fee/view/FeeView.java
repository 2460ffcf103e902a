/*
 * Declares the calls a fee and send view accepts: input errors, fee and value output, address and
 * clipboard handling, loading and confirmation. FeeViewState implements each of them by recording
 * a command and forwarding the call to the views it holds.
 */
package app.fee.view;

import java.math.BigDecimal;
import java.util.List;

import app.base.mvp.BaseView;
import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;
import app.send.model.FieldValueInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adds 24 methods to BaseView, and every one returns void, so anything flowing back to callers
 * comes only through callbacks such as those in showNetworkError and showError.
 */
public interface FeeView extends BaseView {
   void showErrorEmptyAddress();

   void showErrorMinimumAmount();

   void showFee(BigDecimal fee, BigDecimal maxFee, boolean isFiat);

   void initFee(List<BtcFee> feeItems);

   void showTotalBalance(BtcWallet wallet);

   void showErrorNotEnoughMoney();

   void showAddressHint(String addressHint);

   void showAddress(String address);

   void hideClipboardMessage();

   void showErrorEmptyValue();

   void showFiatValue(BigDecimal amount, boolean isFree, FieldValueInfo unit);

   void showClipboardMessage();

   void pasteAddressFromClipboard();

   void showNetworkError(Function0<Unit> onError);

   void showCurrencyNames(String firstName, String secondName);

   void showLoadingFee();

   void showConfirmView(BigDecimal amount, BigDecimal fiatAmount, String address, BtcWallet wallet);

   void showErrorNotEnoughMoneyForFee();

   void showClearAddressButton(boolean visible);

   void showErrorWalletSyncInProgress();

   void showCryptoValue(BigDecimal amount, FieldValueInfo unit);

   void showErrorFee();

   void showErrorInvalidAddress();

   void showError(String message, Function0<Unit> onRetry);
}
