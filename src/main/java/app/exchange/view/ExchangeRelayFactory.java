package app.exchange.view;

public class ExchangeRelayFactory extends b.c.a.j {
    /**
     * Returns a new ExchangeViewRelay on each call, so no relay instance is shared.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ExchangeViewRelay();
    }
}
