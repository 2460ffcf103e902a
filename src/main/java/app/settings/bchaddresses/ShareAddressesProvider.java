package app.settings.bchaddresses;

/**
 * Builds a new ShareAddressesViewState each time one is requested.
 */
public class ShareAddressesProvider extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new ShareAddressesViewState();
    }

}
