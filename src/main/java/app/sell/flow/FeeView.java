/*
 * Display contract for the sell fee screen: screen-wide and fee-specific loading indicators,
 * transaction info for Bitcoin, Ethereum and Ethereum tokens, coded and insufficient-funds errors,
 * a sync-in-progress notice and a success view.
 */
package app.sell.flow;

import app.base.mvp.BaseView;
import app.wallet.model.WithdrawTransactionInfo;

public interface FeeView extends BaseView {

	void hideLoadingFee();

	void showEthTokenTransactionInfo(WithdrawTransactionInfo transactionInfo);

	void showLoading();

	void hideLoading();

	void showErrorNotEnoughMoney();

	void showError(String message);

	void showEthTransactionInfo(WithdrawTransactionInfo transactionInfo);

	void showLoadingFee();

	void showErrorNotEnoughMoneyForFee();

	void showSuccessView(WithdrawTransactionInfo wallet, String message);

	void showBtcTransactionInfo(WithdrawTransactionInfo transactionInfo);

	void showErrorSyncInProgress(String message);
}
