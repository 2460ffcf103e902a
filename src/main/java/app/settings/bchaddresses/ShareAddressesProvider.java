package app.settings.bchaddresses;

/**
 * Builds a new ShareAddressesViewState each time one is requested.
 */
public class ShareAddressesProvider extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ShareAddressesViewState();
    }

}
