/*
 * Creates a new RateDetailsViewState on each getViewState call, returned as the b.c.a.l.a base it
 * extends.
 */
package app.market.ratedetails;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class RateDetailsViewStateFactory
    extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new RateDetailsViewState();
    }
}
