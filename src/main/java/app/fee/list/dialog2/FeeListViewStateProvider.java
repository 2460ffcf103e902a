/*
 * Gives the MVP library a new GasFeeViewState instance on every getViewState call.
 */
package app.fee.list.dialog2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeListViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GasFeeViewState();
    }
}
