/*
 * Returns a new BuyPresenter on every getViewState call, so Moxy gets a fresh view state each time
 * it asks.
 */
package app.trade.buysuccess;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class BuyPresenterFactory extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
        return new BuyPresenter();
    }
}
