/*
 * Gives Moxy a new AddressListViewState, so commands for AddressListView are recorded and replayed
 * through it.
 */
package app.addresses.btc.type;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddressPresenterFactory extends ViewStateProvider {
    @Override // com.arellomobile.mvp.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddressListViewState();
    }
}
