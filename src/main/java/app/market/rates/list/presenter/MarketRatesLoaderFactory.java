/*
 * Supplies a new MarketRatesSearchPresenterState each time a view state is asked for.
 */
package app.market.rates.list.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;


public class MarketRatesLoaderFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MarketRatesSearchPresenterState();
    }
}
