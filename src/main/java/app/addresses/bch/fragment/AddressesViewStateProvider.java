package app.addresses.bch.fragment;

/**
 * Builds a new AddressesViewState each time one is requested.
 */
public class AddressesViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new AddressesViewState();
    }

}
