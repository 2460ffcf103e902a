/*
 * Returns a new AddressViewState on every getViewState call, so each presenter gets its own view
 * state.
 */
package app.send.amount6;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConfirmPresenterFactory extends ViewStateProvider {
    @Override // ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddressViewState();
    }
}
