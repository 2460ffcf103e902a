package app.exchange;

import io.reactivex.functions.Consumer;

public final class ExchangeSetupErrorConsumer<T> implements Consumer {
	public final ExchangeFormPresenter presenter;

	@Override
	public void accept(Object value) {
		((Throwable) value).printStackTrace();
		((ExchangeFormView) this.presenter.C).hideProgress();
		((ExchangeFormView) this.presenter.C).showError();
	}

	public ExchangeSetupErrorConsumer(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
