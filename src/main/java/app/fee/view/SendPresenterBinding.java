/*
 * Gives Moxy a new FeeViewState each time a view state is requested.
 */
package app.fee.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SendPresenterBinding extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeViewState();
    }
}
