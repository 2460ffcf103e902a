package app.addresses.bch.fragment;

/**
 * Builds a new AddressesViewState each time one is requested.
 */
public class AddressesViewStateProvider extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new AddressesViewState();
    }

}
