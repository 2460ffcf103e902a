package app.exchange;

public final class FeeErrorHandler<T> implements o0.b.d0.d {
    public final ExchangePresenter viewModel;

    public FeeErrorHandler(ExchangePresenter exchangePresenter) {
        this.viewModel = exchangePresenter;
    }

    /**
     * Logs the error, then hides the progress indicator before showing the error state.
     */
    @Override
    public final void c(Object obj) {
        Throwable th = (Throwable) obj;
        th.printStackTrace();
        ((ExchangeView) viewModel.view).hideProgress();
        ((ExchangeView) viewModel.view).showError();
    }
}
