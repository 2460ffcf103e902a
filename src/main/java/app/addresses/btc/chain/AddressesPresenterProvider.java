package app.addresses.btc.chain;

import app.di2.j;

public class AddressesPresenterProvider extends j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new AddressesViewState();
    }
}
