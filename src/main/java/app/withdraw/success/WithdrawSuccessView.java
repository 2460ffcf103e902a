/*
 * The five actions the success presenter can ask of its screen; the fragment and the
 * command-recording WithdrawSuccessPresenterImpl both implement them.
 */
package app.withdraw.success;

import app.wallet.model.WithdrawTransactionInfo;

import app.base.mvp.BaseView;

public interface WithdrawSuccessView extends BaseView {

    void shareTransaction(WithdrawTransactionInfo withdrawTransactionInfo, String str);

    void showTransactionInfo(WithdrawTransactionInfo withdrawTransactionInfo);

    void close();

    void openAmountView();

    void openUrl(String str);
}
