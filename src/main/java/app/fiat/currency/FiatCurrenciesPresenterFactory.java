package app.fiat.currency;

import app.di2.j;

public class FiatCurrenciesPresenterFactory extends j {

    /**
     * Builds a new FiatCurrenciesPresenter on each call, not a shared one.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FiatCurrenciesPresenter();
    }
}
