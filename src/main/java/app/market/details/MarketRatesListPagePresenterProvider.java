package app.market.details;

/**
 * Returns a new RatesViewState each time a is called.
 */
public class MarketRatesListPagePresenterProvider extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new RatesViewStatePresenter();
    }
}
