package app.exchange;

import android.os.Bundle;
import io.reactivex.functions.Consumer;

public final class ExchangeFailureConsumer<T> implements Consumer {
	public final ExchangeFormPresenter presenter;
	public final Bundle analyticsParams;

	@Override
	public void accept(Object value) {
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
