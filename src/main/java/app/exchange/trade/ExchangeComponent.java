package app.exchange.trade;

import b.c.a.l.a;

/**
 * Returns a new ExchangeViewState on every call.
 */
public class ExchangeComponent extends b.c.a.j {
    @Override
    public a<? extends b.c.a.f> a() {
        return new ExchangeViewState();
    }
}
