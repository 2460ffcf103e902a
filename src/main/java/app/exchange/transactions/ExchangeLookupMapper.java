/*
 * Given a user id, asks the OrderApi held in an ExchangeContext to look up an exchange for the
 * symbol and network fixed at construction.
 */
package app.exchange.transactions;

import r0.s.c.j;

public final class ExchangeLookupMapper<T, R> implements o0.b.d0.j {
    public final ExchangeContext context;
    public final String symbol;
    public final String network;

    public ExchangeLookupMapper(ExchangeContext exchangeContext, String symbol, String network) {
        super();
        this.context = exchangeContext;
        this.symbol = symbol;
        this.network = network;
    }

    public final Object apply(Object obj) {
        String userId = (String) obj;
        j.e(userId, "userId");
        // Arguments go to lookupExchange as symbol, userId, network, which is not the
        // constructor's order.
        return this.context.exchangeGateway.lookupExchange(this.symbol, userId, this.network);
    }
}
