/*
 * Prints the received Throwable's stack trace, then hides progress and shows an error on the
 * presenter's C field cast to ExchangeView; it tracks no analytics event.
 */
package app.exchange;

public final class ExchangeSetupErrorConsumer<T> implements io.reactivex.functions.Consumer {
	public final ExchangeFormPresenter presenter;

	@Override
	public void accept(Object value) {
		((Throwable) value).printStackTrace();
		((ExchangeView) this.presenter.C).hideProgress();
		((ExchangeView) this.presenter.C).showError();
	}

	public ExchangeSetupErrorConsumer(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
