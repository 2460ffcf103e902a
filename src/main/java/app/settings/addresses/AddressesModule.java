/*
 * Supplies a single presenter provider for AddressesActivity. Its PresenterProvider creates a new
 * AddressesPresenter when asked and stores a given presenter into the activity's presenter field.
 */
package app.settings.addresses;

import b.c.a.d;
import b.c.a.g;
import b.c.a.k.a;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.addresses.AddressesActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressesModule extends g<AddressesActivity> {

	@Override
	public List<a<AddressesActivity>> a() {
		List<a<AddressesActivity>> providers = new ArrayList<>(1);
		providers.add(new PresenterProvider());
		return providers;
	}

	public class PresenterProvider extends a<AddressesActivity> {

		public PresenterProvider() { super("presenter", PresenterType.LOCAL, null, AddressesPresenter.class); }

		@Override
		public void a(AddressesActivity target, d presenter) {
			// The cast throws ClassCastException if it is handed any presenter that is not an
			// AddressesPresenter.
			target.presenter = (AddressesPresenter)presenter;
		}

		@Override
		public d b(AddressesActivity target) {
			return new AddressesPresenter();
		}
	}
}
