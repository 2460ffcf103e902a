package app.market.details2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

import app.market.news.MarketNewsViewState;

public class RatesScreenFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns a new MarketNewsViewState on every call; nothing is shared between calls.
        return new MarketNewsViewState();
    }
}
