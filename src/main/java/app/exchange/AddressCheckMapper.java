/*
 * Turns each String it receives into the result of ExchangeFormPresenter.markOrderPaid, passing
 * the stored presenter, the stored order's orderId and that String; it keeps no other state.
 */
package app.exchange;

import app.exchange2.ExchangeOrder;

public final class AddressCheckMapper<T, R> implements o0.b.d0.j {
	public final ExchangeFormPresenter presenter;
	public final ExchangeOrder request;

	@Override
	public Object apply(final Object value) {
		final String trState = (String) value;
		return ExchangeFormPresenter.markOrderPaid(this.presenter, this.request.orderId, trState);
	}


	public AddressCheckMapper(ExchangeFormPresenter presenter, ExchangeOrder request) {
		this.presenter = presenter;
		this.request = request;
	}
}
