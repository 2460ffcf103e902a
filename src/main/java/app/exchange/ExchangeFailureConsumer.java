package app.exchange;

import android.os.Bundle;

public final class ExchangeFailureConsumer<T> implements o0.b.d0.d {
	public final ExchangeFormPresenter presenter;
	public final Bundle analyticsParams;

	@Override
	public void c(Object value) {
		((Throwable) value).printStackTrace();
		((ExchangeFormView) this.presenter.C).hideProgress();
		((ExchangeFormView) this.presenter.C).showError();
		this.presenter.getAnalytics().trackEvent("exchange_failure", analyticsParams);
	}

	public ExchangeFailureConsumer(ExchangeFormPresenter presenter, Bundle analyticsParams) {
		this.presenter = presenter;
		this.analyticsParams = analyticsParams;
	}
}
