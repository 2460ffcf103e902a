package app.exchange;

import app.exchange2.ExchangeTransaction;

public final class ExchangeCompleteConsumer<T> implements o0.b.d0.d {
	public final ExchangeFormPresenter presenter;

	@Override
	public void c(Object value) {
		final ExchangeTransaction exchange = (ExchangeTransaction) value;
		((ExchangeFormView) this.presenter.C).hideProgress();
		((ExchangeFormView) this.presenter.C).showExchange(exchange);
	}

	public ExchangeCompleteConsumer(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
