/*
 * View-state provider whose getViewState builds a new ExchangeViewState on every call, so each
 * caller gets its own command state.
 */
package app.exchange.trade;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ExchangeComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExchangeViewState();
    }
}
