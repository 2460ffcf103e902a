/*
 * Error handler for the sync-state subscription: prints the throwable, hides sync progress and
 * shows an unknown error through presenter.C cast to WalletHomeView.
 */
package app.wallet.home;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer {

	public final MainWalletPresenter presenter;

	public ErrorConsumer(MainWalletPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object o) {
		((Throwable) o).printStackTrace();
		((WalletHomeView) presenter.C).hideSyncProgress();
		((WalletHomeView) presenter.C).showUnknownError();
	}
}
