/*
 * Handles a stream error for the exchange screen. It prints the stack trace, hides progress, then
 * shows the generic error. Under ExchangeView's defaults these become hideLoading and
 * showUnknownError.
 */
package app.exchange;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.exchange.ExchangePresenter presenter;

    public ErrorConsumer(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        ((java.lang.Throwable) o).printStackTrace();
        ((app.exchange.ExchangeView) this.presenter.view).hideProgress();
        ((app.exchange.ExchangeView) this.presenter.view).showError();
    }
}
