package app.addresses.btc.chain;

import app.di2.j;

public class AddressesPresenterProvider extends j {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new AddressesViewState();
    }
}
