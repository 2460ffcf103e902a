package app.market.rates.list.presenter;

import app.di2.j;
import b.c.a.l.a;

/**
 * Returns a new MarketRatesSearchPresenterState on every call to a.
 */
public class MarketRatesLoaderFactory extends j {
    @Override
    public a<? extends b.c.a.f> a() {
        return new MarketRatesSearchPresenterState();
    }
}
