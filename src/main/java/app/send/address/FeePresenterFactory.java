/*
 * Supplies the view state for the send screen; each getViewState call returns a new
 * SendAddressViewState.
 */
package app.send.address;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeePresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SendAddressViewState();
    }

}
