/*
 * Error handler for the fee flow. It prints the stack trace, hides progress, then shows the
 * generic error, which by ExchangeView's defaults becomes hideLoading and then showUnknownError.
 */
package app.exchange;

public final class FeeErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.exchange.ExchangePresenter presenter;

    public FeeErrorConsumer(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        ((java.lang.Throwable) o).printStackTrace();
        ((app.exchange.ExchangeView) this.presenter.view).hideProgress();
        ((app.exchange.ExchangeView) this.presenter.view).showError();
    }
}
