package app.exchange.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ExchangeRelayFactory extends ViewStateProvider {
    /**
     * Returns a new ExchangeViewRelay on each call, so no relay instance is shared.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExchangeViewRelay();
    }
}
