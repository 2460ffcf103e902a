package app.settings.addresses.bitcoin;

import app.di2.f;
import app.di2.j;

/**
 * Supplies a new BtcAddressesViewState on each call to a.
 */
public class BtcAddressesPresenterFactory extends j {

	@Override
	public b.c.a.l.a<? extends f> a() {
		return new BtcAddressesViewState();
	}
}
