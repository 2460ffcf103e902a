/*
 * Supplies a new ShareAddressesViewState each time the library asks for a ShareAddressesView view
 * state.
 */
package app.quavilor.addresses;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ShareAddressesScreen extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ShareAddressesViewState();
    }
}
