package app.settings.addresses;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.addresses.AddressesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wires a presenter into AddressesActivity. The list holds exactly one provider, the one for the
 * "presenter" field.
 */
public class AddressesModule extends PresenterBinder<AddressesActivity> {

	@Override
	public List<PresenterField<AddressesActivity>> getPresenterFields() {
		List<PresenterField<AddressesActivity>> providers = new ArrayList<>(1);
		providers.add(new PresenterProvider());
		return providers;
	}

	public class PresenterProvider extends PresenterField<AddressesActivity> {

		public PresenterProvider() { super("presenter", PresenterType.LOCAL, null, AddressesPresenter.class); }

		/**
		 * The cast throws ClassCastException unless the instance came from b below.
		 */
		@Override
		public void a(AddressesActivity target, MvpPresenter presenter) {
			target.presenter = (AddressesPresenter)presenter;
		}

		@Override
		public MvpPresenter b(AddressesActivity target) {
			return new AddressesPresenter();
		}
	}
}
