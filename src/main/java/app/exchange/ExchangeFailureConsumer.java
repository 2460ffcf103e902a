package app.exchange;

import android.os.Bundle;

public final class ExchangeFailureConsumer<T> implements o0.b.d0.d {
	public final ExchangeFormPresenter presenter;
	public final Bundle analyticsParams;

	@Override
	public void c(Object value) {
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
