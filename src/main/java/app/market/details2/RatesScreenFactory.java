/*
 * Returns a new MarketNewsViewState as the view state each time getViewState is called.
 */
package app.market.details2;

import app.market.news.MarketNewsViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class RatesScreenFactory extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new MarketNewsViewState();
    }
}
