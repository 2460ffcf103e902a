package app.trade.fee;

import app.base.mvp.BaseView;
import app.wallet.model.WithdrawTransactionInfo;
import r0.m;

/**
 * Only showError carries a callback for the view. The other error methods take no arguments.
 */
public interface PaymentView extends BaseView {
    void showConfirmationView(WithdrawTransactionInfo transactionInfo);

    void showError(r0.s.b.a<m> callback);

    void showErrorAlreadyPaid();

    void showErrorUnsupportedWallet();

    void showErrorWalletNotAdded();

    void showLoading();

    void showUnknownError();

    void hideLoading();
}
