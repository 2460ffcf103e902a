package app.exchange.details;

public class ExchangeDetailsPresenterProvider extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call builds a new view state instance.
        return new ExchangeDetailsViewState();
    }
}
