/*
 * Turns an upstream string into the presenter's markOrderPaid call for the stored order, with the
 * order id and that string as its arguments.
 */
package app.exchange;

import app.exchange2.ExchangeOrder;

public final class SymbolMinMapper<T, R> implements o0.b.d0.j {
    public final ExchangePresenter viewModel;
    public final ExchangeOrder order;

    public SymbolMinMapper(ExchangePresenter exchangePresenter, ExchangeOrder exchangeOrder) {
        this.viewModel = exchangePresenter;
        this.order = exchangeOrder;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        r0.s.c.j.e(str, "it");
        return ExchangePresenter.markOrderPaid(viewModel, order.orderId, str);
    }
}
