/*
 * Turns each incoming string into the result of ExchangePresenter.markOrderPaid for the order held
 * in walletSource, passing along the presenter it was built with.
 */
package app.exchange;

public final class WalletLookupMapper<T, R> implements o0.b.d0.j {
    public final app.exchange2.ExchangeOrder walletSource;
    public final app.exchange.ExchangePresenter presenter;

    public WalletLookupMapper(app.exchange.ExchangePresenter exchangePresenter, app.exchange2.ExchangeOrder exchangeOrder) {
        this.presenter = exchangePresenter;
        this.walletSource = exchangeOrder;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        java.lang.String it = (java.lang.String) o;
        r0.s.c.j.e(it, "it");
        // The order id is read when apply runs, and the string follows it as the last argument.
        return app.exchange.ExchangePresenter.markOrderPaid(this.presenter, this.walletSource.orderId, it);
    }
}
