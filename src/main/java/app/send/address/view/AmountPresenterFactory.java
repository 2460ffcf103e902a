package app.send.address.view;

import app.di2.f;
import app.di2.j;

public class AmountPresenterFactory extends j {
    @Override
    public b.c.a.l.a<? extends f> a() {
        // Each call builds a new AddressViewState; none is shared.
        return new AddressViewState();
    }
}
