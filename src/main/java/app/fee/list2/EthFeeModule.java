/*
 * Supplies FeeListViewState as the view state for the fee list view through getViewState.
 */
package app.fee.list2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EthFeeModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeListViewState();
    }
}
