/*
 * Screen actions for withdraw processing: switch loading on or off, show a transaction to confirm,
 * or show one of several errors, where the generic error carries a no-argument callback.
 */
package app.trade.fee;

import app.base.mvp.BaseView;
import app.wallet.model.WithdrawTransactionInfo;
import kotlin.Unit;

public interface PaymentView extends BaseView {
    void showConfirmationView(WithdrawTransactionInfo transactionInfo);

    void showError(kotlin.jvm.functions.Function0<Unit> callback);

    void showErrorAlreadyPaid();

    void showErrorUnsupportedWallet();

    void showErrorWalletNotAdded();

    void showLoading();

    void showUnknownError();

    void hideLoading();
}
