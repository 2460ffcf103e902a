/*
 * RxJava error callback that prints the stack trace, then hides the sync progress through the
 * presenter's view.
 */
package app.stake.detail;

import io.reactivex.functions.Consumer;

public final class PresenterErrorHandler<T> implements Consumer {
	public final StakeDetailPresenter presenter;

	public PresenterErrorHandler(StakeDetailPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object p1) {
		Throwable e = (Throwable) p1;
		e.printStackTrace();
		this.presenter.view.hideSyncProgress();
	}
}
