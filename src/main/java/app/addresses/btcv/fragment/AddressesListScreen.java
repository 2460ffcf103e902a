/*
 * Supplies the view state for AddressesListView commands, creating a new AddressesListViewState on
 * each call.
 */
package app.addresses.btcv.fragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddressesListScreen extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddressesListViewState();
    }
}
