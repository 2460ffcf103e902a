/*
 * Calls the presenter makes on the screen; StakeDetailViewDispatcher implements them to record
 * each call and pass it on.
 */
package app.stake.detail;

import app.base.mvp.BaseView;
import app.wallet.model3.Coin;
import app.wallet.stake.Stake;

public interface StakeDetailView extends BaseView {
	void showSyncProgress();
	void showStakesViews(Stake stake);
	void showInvestView(Coin invest);
	void showStake(Stake stake);
	void closeView();
	void hideSyncProgress();
	void showWithdrawDialog(String message);
	void showWithdrawPleaseWaitAlert();
}
