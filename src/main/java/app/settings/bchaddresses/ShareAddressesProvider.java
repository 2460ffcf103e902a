package app.settings.bchaddresses;

/**
 * Builds a new ShareAddressesViewState each time one is requested.
 */
public class ShareAddressesProvider extends b.c.a.j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new ShareAddressesViewState();
    }

}
