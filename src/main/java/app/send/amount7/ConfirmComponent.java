/*
 * Supplies the Moxy view state for the fee view, building a new FeeViewState on each call.
 */
package app.send.amount7;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConfirmComponent extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeeViewState();
    }
}
