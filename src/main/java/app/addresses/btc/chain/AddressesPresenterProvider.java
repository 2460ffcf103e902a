/*
 * Supplies a new AddressesViewState each time a view state is requested.
 */
package app.addresses.btc.chain;

import com.arellomobile.mvp.ViewStateProvider;

public class AddressesPresenterProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new AddressesViewState();
    }
}
