/*
 * Returns a new FeeSelectPresenter as the view state each time getViewState is called.
 */
package app.fee.eth;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EthFeeScreenFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeSelectPresenter();
    }
}
