/*
 * Receives a finished ExchangeTransaction, hides the view's progress, then shows the exchange.
 * Under ExchangeView's default, showing the exchange opens the success view with that transaction.
 */
package app.exchange;

public final class ExchangeConsumer<T> implements io.reactivex.functions.Consumer {
    public final app.exchange.ExchangePresenter presenter;

    public ExchangeConsumer(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        app.exchange2.ExchangeTransaction exchange = (app.exchange2.ExchangeTransaction) o;
        app.exchange.ExchangePresenter exchangePresenter = this.presenter;
        ((app.exchange.ExchangeView) exchangePresenter.view).hideProgress();
        app.exchange.ExchangeView view = (app.exchange.ExchangeView) exchangePresenter.view;
        r0.s.c.j.d(exchange, "exchange");
        view.showExchange(exchange);
    }
}
