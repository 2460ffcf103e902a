/*
 * Receives an ExchangeTransaction, hides progress, and shows the transaction on the presenter's C
 * field cast to ExchangeView. It then tracks an exchange_success analytics event with the bundle
 * supplied at construction, so the event is recorded only after both view calls return.
 */
package app.exchange;

import android.os.Bundle;

import app.exchange2.ExchangeTransaction;

public final class ExchangeSuccessConsumer<T> implements io.reactivex.functions.Consumer {
	public final ExchangeFormPresenter presenter;
	public final Bundle analyticsParams;

	@Override
	public void accept(Object value) {
		final ExchangeTransaction exchange = (ExchangeTransaction) value;
		((ExchangeView) this.presenter.C).hideProgress();
		((ExchangeView) this.presenter.C).showExchange(exchange);
		this.presenter.getAnalytics().track("exchange_success", this.analyticsParams);
	}

	public ExchangeSuccessConsumer(ExchangeFormPresenter presenter, Bundle analyticsParams) {
		this.presenter = presenter;
		this.analyticsParams = analyticsParams;
	}
}
