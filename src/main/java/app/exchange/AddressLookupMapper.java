/*
 * Turns each incoming string into the result of ExchangePresenter.markOrderPaid for one order,
 * combining it with the presenter and order kept from the constructor.
 */
package app.exchange;

public final class AddressLookupMapper<T, R> implements o0.b.d0.j {
    public final app.exchange2.ExchangeOrder addressSource;
    public final app.exchange.ExchangePresenter presenter;

    public AddressLookupMapper(app.exchange.ExchangePresenter exchangePresenter, app.exchange2.ExchangeOrder exchangeOrder) {
        this.presenter = exchangePresenter;
        this.addressSource = exchangeOrder;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        java.lang.String it = (java.lang.String) o;
        r0.s.c.j.e(it, "it");
        // The order id is read from the order on every call, so the value used is the one the
        // order holds when the string arrives.
        return app.exchange.ExchangePresenter.markOrderPaid(this.presenter, this.addressSource.orderId, it);
    }
}
