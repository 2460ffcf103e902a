/*
 * Receives an ExchangeTransaction, hides progress on the presenter's C field cast to ExchangeView,
 * and then shows that transaction there; hiding always comes first.
 */
package app.exchange;

import app.exchange2.ExchangeTransaction;

public final class ExchangeResultConsumer<T> implements io.reactivex.functions.Consumer {
	public final ExchangeFormPresenter presenter;

	@Override
	public void accept(Object value) {
		final ExchangeTransaction exchange = (ExchangeTransaction) value;
		((ExchangeView) this.presenter.C).hideProgress();
		((ExchangeView) this.presenter.C).showExchange(exchange);
	}

	public ExchangeResultConsumer(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
