package app.exchange;

import io.reactivex.functions.Consumer;

public final class SendErrorConsumer<T> implements Consumer {
    public final app.exchange.ExchangePresenter presenter;

    public SendErrorConsumer(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    /**
     * Progress is hidden before the error is shown, so a failed send does not leave the view
     * loading.
     */
    @Override // Consumer
    public final void accept(Object o) {
        ((java.lang.Throwable) o).printStackTrace();
        ((app.exchange.ExchangeView) this.presenter.view).hideProgress();
        ((app.exchange.ExchangeView) this.presenter.view).showError();
    }
}
