/*
 * Supplies a new RatesViewStatePresenter each time a view state is asked for.
 */
package app.market.details;

import com.arellomobile.mvp.ViewStateProvider;

public class MarketRatesListPagePresenterProvider extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new RatesViewStatePresenter();
    }
}
