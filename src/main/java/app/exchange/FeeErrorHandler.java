/*
 * Error consumer that prints the received throwable's stack trace, hides the view's progress and
 * shows its error state, the same steps ExchangeErrorHandler takes.
 */
package app.exchange;

public final class FeeErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final ExchangePresenter viewModel;

    public FeeErrorHandler(ExchangePresenter exchangePresenter) {
        this.viewModel = exchangePresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        th.printStackTrace();
        ((ExchangeView) viewModel.view).hideProgress();
        ((ExchangeView) viewModel.view).showError();
    }
}
