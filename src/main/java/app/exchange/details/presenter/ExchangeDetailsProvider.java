/*
 * Supplies a new ExchangeLinkRelay each time this provider is asked for a view state.
 */
package app.exchange.details.presenter;

import com.arellomobile.mvp.ViewStateProvider;

public class ExchangeDetailsProvider extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new ExchangeLinkRelay();
    }
}
