package app.market.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

/**
 * Returns a new RatesViewState each time a is called.
 */
public class MarketRatesListPagePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RatesViewState();
    }
}
