package app.exchange.details.presenter;

public class ExchangeDetailsProvider extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call builds a new ExchangeLinkRelay.
        return new ExchangeLinkRelay();
    }
}
