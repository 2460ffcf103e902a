/*
 * Supplies a new ShareAddressesViewState each time a view state is requested.
 */
package app.settings.doge.addresses;

import com.arellomobile.mvp.ViewStateProvider;

public class ShareAddressesProvider extends ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new ShareAddressesViewState();
    }
}
