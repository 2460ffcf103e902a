/*
 * Passes the list it receives straight to confirmOrders on the OrderApi held in an
 * ExchangeUseCaseBundle and returns that call's result.
 */
package app.exchange.transactions;

import java.util.List;
import r0.s.c.j;

public final class TransactionFetchMapper<T, R> implements o0.b.d0.j {
    public final ExchangeUseCaseBundle bundle;

    public TransactionFetchMapper(ExchangeUseCaseBundle exchangeUseCaseBundle) {
        super();
        this.bundle = exchangeUseCaseBundle;
    }

    public final Object apply(Object obj) {
        List list = (List) obj;
        j.e(list, "it");
        return this.bundle.exchangeGateway.confirmOrders(list);
    }
}
