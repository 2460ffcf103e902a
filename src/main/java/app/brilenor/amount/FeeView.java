/*
 * Lists the void calls that FeePresenter both records as commands and forwards to each FeeView in
 * its z. Any method added here needs a matching command class and dispatching method in
 * FeePresenter.
 */
package app.brilenor.amount;

import app.base.mvp.BaseView;
import app.fee.btcv.BtcvFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.BtcvWallet;
import java.math.BigDecimal;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeeView extends BaseView {
    void initFee(List<BtcvFee> fees);

    void showAddress(String address);

    void showAddressHint(String hint);

    void showClearAddressButton(boolean visible);

    void showClipboardMessage();

    void hideClipboardMessage();

    void showCurrencyNames(String currencyFrom, String currencyTo);

    void showFee(BigDecimal fee, BigDecimal total, boolean inclusive);

    void showLoadingFee();

    void showErrorFee();

    void pasteAddressFromClipboard();

    void showNetworkError(Function0<Unit> onRetry);

    void showTotalBalance(BtcvWallet wallet);

    void showErrorEmptyValue();

    void showErrorInvalidAddress();

    void showErrorEmptyAddress();

    void showErrorMinimumAmount();

    void showErrorNotEnoughMoney();

    void showErrorNotEnoughMoneyForFee();

    void showErrorWalletSyncInProgress();

    void showFiatValue(BigDecimal amount, boolean crypto, FieldValueInfo format);

    void showCryptoValue(BigDecimal amount, FieldValueInfo format);

    /**
     * FeePresenter calls this with currency, total, rate, fee in these four positions, so the same
     * slot has different parameter names here and there.
     */
    void showConfirmView(BigDecimal fee, BigDecimal amount, String toAddress, BtcvWallet wallet);
}
