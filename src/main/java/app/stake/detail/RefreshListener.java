/*
 * Pull-to-refresh handler for the stake detail screen. It hides the error card, marks the screen
 * as refreshing and asks the presenter's sync manager to sync the presenter's wallet.
 */
package app.stake.detail;

import android.view.View;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.stake.StakeDetailActivity;

import r0.s.c.j;

public final class RefreshListener implements RecyclerRefreshLayout.OnRefreshListener {
	public final StakeDetailActivity activity;

	@Override
	public final void onRefresh() {
		StakeDetailActivity stakeDetailActivity = this.activity;
		int i = StakeDetailActivity.DEFAULT_INDEX;
		MaterialCardView cardErrorMessage = (MaterialCardView) stakeDetailActivity.findCachedView(R.id.card_error_message);
		j.d(cardErrorMessage, "card_error_message");
		cardErrorMessage.setVisibility(View.GONE);
		this.activity.setRefreshState(true);
		StakeDetailPresenter presenter = this.activity.getPresenter();
		WalletSyncManager syncManager = presenter.syncManager;
		// If syncManager is null, onRefresh ends with a thrown exception after the error card is
		// already hidden and the refresh state is set.
		if (syncManager == null) {
			j.k("syncManager");
			throw null;
		}

		WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
		builder.addWallets(AppExtensionsKt.singletonListOf(presenter.wallet));
		// The outcome comes back through the presenter's observeSyncState subscription, which
		// hides the sync progress on Complete or FatalError.
		syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
	}

	public RefreshListener(StakeDetailActivity activity) {
		this.activity = activity;
	}
}
