/*
 * RxJava Action that, when run, asks the presenter's sync manager to sync only the presenter's
 * wallet.
 */
package app.stake.detail;

import app.analytics.AppExtensionsKt;
import app.domain.usecase.WalletSyncManager;

import io.reactivex.functions.Action;

import r0.s.c.j;

public final class StakeDetailSyncAction implements Action {
	public final StakeDetailPresenter presenter;

	@Override
	public final void run() {
		StakeDetailPresenter presenter1 = this.presenter;
		WalletSyncManager syncManager = presenter1.syncManager;
		// If syncManager is null, run ends by throwing, because throw null raises a
		// NullPointerException.
		if (syncManager == null) {
			j.k("syncManager");
			throw null;
		}

		WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
		// Uses setWallets with false, where RefreshListener uses addWallets; the list holds only
		// presenter1.wallet.
		builder.setWallets(AppExtensionsKt.singletonListOf(presenter1.wallet), false);

		syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
	}

	public StakeDetailSyncAction(StakeDetailPresenter presenter) {
		this.presenter = presenter;
	}
}
