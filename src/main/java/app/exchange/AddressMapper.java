/*
 * Maps each incoming string to the result of ExchangePresenter.markOrderPaid, using the presenter
 * and the order given to the constructor.
 */
package app.exchange;

public final class AddressMapper<T, R> implements o0.b.d0.j {
    public final app.exchange2.ExchangeOrder addressSource;
    public final app.exchange.ExchangePresenter presenter;

    public AddressMapper(app.exchange.ExchangePresenter exchangePresenter, app.exchange2.ExchangeOrder exchangeOrder) {
        this.presenter = exchangePresenter;
        this.addressSource = exchangeOrder;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        java.lang.String it = (java.lang.String) o;
        r0.s.c.j.e(it, "it");
        // The string is the third argument, after the presenter and the order id, which is read at
        // call time.
        return app.exchange.ExchangePresenter.markOrderPaid(this.presenter, this.addressSource.orderId, it);
    }
}
