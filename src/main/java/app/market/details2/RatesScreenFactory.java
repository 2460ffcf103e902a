package app.market.details2;

import app.market.news.MarketNewsViewState;

public class RatesScreenFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Returns a new MarketNewsViewState on every call; nothing is shared between calls.
        return new MarketNewsViewState();
    }
}
