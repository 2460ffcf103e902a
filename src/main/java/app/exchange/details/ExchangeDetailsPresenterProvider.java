/*
 * Supplies a new ExchangeDetailsViewState each time this provider is asked for a view state.
 */
package app.exchange.details;

import com.arellomobile.mvp.ViewStateProvider;

public class ExchangeDetailsPresenterProvider extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new ExchangeDetailsViewState();
    }
}
