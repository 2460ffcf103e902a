package app.settings.addresses;

import app.di2.f;
import app.di2.j;

/**
 * Supplies a new AddressesViewState on each call to a.
 */
public class AddressesPresenterFactory extends j {

	@Override
	public b.c.a.l.a<? extends f> a() {
		return new AddressesViewState();
	}
}
