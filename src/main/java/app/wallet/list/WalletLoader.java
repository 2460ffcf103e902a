/*
 * Supplies the MVP view state, building a new ActivityViewProxy on every call rather than caching
 * one.
 */
package app.wallet.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;

public class WalletLoader extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ActivityViewProxy();
    }

}
