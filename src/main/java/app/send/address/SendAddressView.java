/*
 * Declares what a send-by-address screen can be told to show: input errors, fee figures and the
 * fee list, address text and clipboard prompts, fiat and crypto values, the balance and a
 * confirmation. SendAddressViewState implements each method by recording the call as a command and
 * forwarding it to the views it holds.
 */
package app.send.address;

import app.base.mvp.BaseView;
import app.fee.doge.DogeFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.DogeWallet;
import java.math.BigDecimal;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SendAddressView extends BaseView {
    void showErrorEmptyAddress();

    void showErrorMinimumAmount();

    /**
     * SendAddressViewState names this flag isEstimated and forwards it unchanged, so its meaning
     * is set by the caller and the view, not by the name.
     */
    void showFee(BigDecimal amount, BigDecimal fee, boolean useAll);

    void initFee(List<DogeFee> fees);

    void showConfirmView(BigDecimal amount, BigDecimal fee, String address, DogeWallet wallet);

    void showNetworkError(Function0<Unit> retryAction);

    void showErrorNotEnoughMoney();

    void showAddressHint(String walletType);

    void showAddress(String address);

    void hideClipboardMessage();

    void showErrorEmptyValue();

    void showFiatValue(BigDecimal value, boolean isFiat, FieldValueInfo type);

    void showTotalBalance(DogeWallet newTotal);

    void showClipboardMessage();

    void pasteAddressFromClipboard();

    void showCurrencyNames(String selectedWalletCurrency, String symbolFiatCurrency);

    void showLoadingFee();

    void showErrorNotEnoughMoneyForFee();

    void showClearAddressButton(boolean show);

    void showErrorWalletSyncInProgress();

    void showCryptoValue(BigDecimal value, FieldValueInfo type);

    void showErrorFee();

    void showErrorInvalidAddress();
}
