/*
 * Supplies a new ExchangeViewRelay on each getViewState call, typed as b.c.a.l.a over b.c.a.f.
 */
package app.exchange.view;

import com.arellomobile.mvp.ViewStateProvider;

public class ExchangeRelayFactory extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new ExchangeViewRelay();
    }
}
