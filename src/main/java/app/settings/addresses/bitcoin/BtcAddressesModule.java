/*
 * Supplies a single presenter provider for BtcAddressesActivity. Its BtcPresenterProvider creates
 * a new BtcAddressesPresenter when asked and assigns a given presenter to the activity's presenter
 * field.
 */
package app.settings.addresses.bitcoin;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity;

import java.util.ArrayList;
import java.util.List;

public class BtcAddressesModule extends g<BtcAddressesActivity> {

	@Override
	public List<a<BtcAddressesActivity>> a() {
		List<a<BtcAddressesActivity>> providers = new ArrayList<>(1);
		providers.add(new BtcPresenterProvider());
		return providers;
	}

	public class BtcPresenterProvider extends a<BtcAddressesActivity> {

		public BtcPresenterProvider() { super("presenter", PresenterType.LOCAL, null, BtcAddressesPresenter.class); }

		@Override
		public void a(BtcAddressesActivity target, d presenter) {
			// The cast throws ClassCastException if it receives any presenter that is not a
			// BtcAddressesPresenter.
			target.presenter = (BtcAddressesPresenter)presenter;
		}

		@Override
		public d b(BtcAddressesActivity target) {
			return new BtcAddressesPresenter();
		}
	}
}
