package app.exchange;

import app.exchange2.ExchangeTransaction;
import io.reactivex.functions.Consumer;

public final class ExchangeUpdateConsumer<T> implements Consumer {
	public final ExchangeFormPresenter presenter;

	@Override
	public void accept(Object value) {
		final ExchangeTransaction exchange = (ExchangeTransaction) value;
		((ExchangeFormView) this.presenter.C).hideProgress();
		((ExchangeFormView) this.presenter.C).showExchange(exchange);
	}

	public ExchangeUpdateConsumer(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
