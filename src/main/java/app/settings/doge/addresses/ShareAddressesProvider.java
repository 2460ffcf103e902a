package app.settings.doge.addresses;

import app.di2.j;

/**
 * Supplies a new ShareAddressesViewState on every call to a().
 */
public class ShareAddressesProvider extends j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ShareAddressesViewState();
    }
}
