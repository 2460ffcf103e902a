/*
 * Gives Moxy a newly created FeeViewState each time a view state is requested.
 */
package app.fee.gas;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeSelectMvpDelegate extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeViewState();
    }
}
