package app.exchange;

import app.exchange2.ExchangeTransaction;

public final class ExchangeResultConsumer<T> implements o0.b.d0.d {
	public final ExchangeFormPresenter presenter;

	@Override
	public void c(Object value) {
		final ExchangeTransaction exchange = (ExchangeTransaction) value;
		((ExchangeView) this.presenter.C).hideProgress();
		((ExchangeView) this.presenter.C).showExchange(exchange);
	}

	public ExchangeResultConsumer(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
