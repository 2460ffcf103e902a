package app.settings.doge.addresses;

import app.di2.j;

/**
 * Supplies a new ShareAddressesViewState on every call to a().
 */
public class ShareAddressesProvider extends j {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new ShareAddressesViewState();
    }
}
