package app.exchange;

public final class ExchangeSetupErrorConsumer<T> implements o0.b.d0.d {
	public final ExchangeFormPresenter presenter;

	@Override
	public void c(Object value) {
		((Throwable) value).printStackTrace();
		((ExchangeView) this.presenter.C).hideProgress();
		((ExchangeView) this.presenter.C).showError();
	}

	public ExchangeSetupErrorConsumer(ExchangeFormPresenter presenter) {
		this.presenter = presenter;
	}
}
