/*
 * Handles an error from the exchange stream: it prints the Throwable's stack trace, hides
 * progress, and shows an error on the presenter's C field cast to ExchangeView. It then tracks an
 * exchange_failure analytics event with the bundle given at construction.
 */
package app.exchange;

import android.os.Bundle;

public final class ExchangeFailureConsumer<T> implements io.reactivex.functions.Consumer {
	public final ExchangeFormPresenter presenter;
	public final Bundle analyticsParams;

	@Override
	public void accept(Object value) {
		((Throwable) value).printStackTrace();
		((ExchangeView) this.presenter.C).hideProgress();
		((ExchangeView) this.presenter.C).showError();
		this.presenter.getAnalytics().track("exchange_failure", analyticsParams);
	}

	public ExchangeFailureConsumer(ExchangeFormPresenter presenter, Bundle analyticsParams) {
		this.presenter = presenter;
		this.analyticsParams = analyticsParams;
	}
}
