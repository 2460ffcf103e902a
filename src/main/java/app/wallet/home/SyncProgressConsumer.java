/*
 * Applies each sync state from the sync manager to the wallet home view: it first hides the
 * progress for idle, complete and fatal states, then shows the matching error or clears the error
 * message.
 */
package app.wallet.home;

import io.reactivex.functions.Consumer;

import app.wallet.result.WalletState;

import java.util.Objects;

import r0.s.c.j;

import unnamed.SyncPushAction;

public final class SyncProgressConsumer<T> implements Consumer {

	public final MainWalletPresenter presenter;

	public SyncProgressConsumer(MainWalletPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object o) {
		WalletState progress = (WalletState) o;
		MainWalletPresenter mainWalletPresenter = presenter;
		j.d(progress, "progress");
		Objects.requireNonNull(mainWalletPresenter);
		if (progress instanceof WalletState.Idle ||
				progress instanceof WalletState.Complete ||
				progress instanceof WalletState.ErrorState.FatalError) {
			WalletHomeView view = (WalletHomeView) mainWalletPresenter.C;
			view.hideSyncProgress();
		}

		// A Complete state with a null error request changes nothing more, so an error message
		// shown earlier stays.
		if (progress instanceof WalletState.Complete) {
			WalletState.Complete complete = (WalletState.Complete)progress;
			if (complete.getErrorRequest() != null) {
				WalletHomeView view = (WalletHomeView) mainWalletPresenter.C;
				// The retry action gets the presenter and this state, with 0 as first argument
				// here and 1 for the fatal case.
				view.showSyncErrorWithRetry(new SyncPushAction(0, mainWalletPresenter, progress));
		  }
	  } else if (progress instanceof WalletState.WalletError) {
			WalletState.WalletError walletError = (WalletState.WalletError)progress;
			walletError.getError().printStackTrace();
			WalletHomeView view = (WalletHomeView) mainWalletPresenter.C;
			view.showErrorSyncWallet(walletError.getWallet());
	  } else if (progress instanceof WalletState.ErrorState.FatalError) {
			WalletState.ErrorState.FatalError fatalError = (WalletState.ErrorState.FatalError)progress;
			fatalError.getError().printStackTrace();
			WalletHomeView view = (WalletHomeView) mainWalletPresenter.C;
			view.showNetworkError(new SyncPushAction(1, mainWalletPresenter, progress));
	  } else {
			WalletHomeView view = (WalletHomeView) mainWalletPresenter.C;
			view.hideErrorMessage();
		}
	}
}
