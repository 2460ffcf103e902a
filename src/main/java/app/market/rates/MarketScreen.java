/*
 * Returns a new MarketViewState on every call to getViewState.
 */
package app.market.rates;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class MarketScreen extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new MarketViewState();
    }
}
