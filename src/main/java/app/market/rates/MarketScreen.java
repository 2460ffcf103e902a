package app.market.rates;

public class MarketScreen extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call builds a new MarketViewState, so no state object is shared.
        return new MarketViewState();
    }
}
