/*
 * Forwards each String to ExchangeFormPresenter.markOrderPaid together with the presenter and the
 * orderId of the ExchangeOrder fixed at construction, and returns that call's result unchanged.
 */
package app.exchange;

import app.exchange2.ExchangeOrder;

public final class TransactionAddressMapper<T, R> implements o0.b.d0.j {
	public final ExchangeFormPresenter presenter;
	public final ExchangeOrder request;

	@Override
	public Object apply(Object value) {
		final String trState = (String) value;
		return ExchangeFormPresenter.markOrderPaid(this.presenter, this.request.orderId, trState);
	}


	public TransactionAddressMapper(ExchangeFormPresenter presenter, ExchangeOrder request) {
		this.presenter = presenter;
		this.request = request;
	}
}
