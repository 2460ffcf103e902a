package app.exchange;

public final class SendErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.exchange.ExchangePresenter presenter;

    public SendErrorConsumer(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    /**
     * Progress is hidden before the failed send's screen opens for the wallet that paid in, so a
     * failed send does not leave the view loading.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        ((java.lang.Throwable) o).printStackTrace();
        ((app.exchange.ExchangeView) this.presenter.view).hideProgress();
        ((app.exchange.ExchangeView) this.presenter.view).showFailedTxScreen(this.presenter.fromWallet);
    }
}
