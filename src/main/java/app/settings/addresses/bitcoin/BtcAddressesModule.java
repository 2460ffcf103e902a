package app.settings.addresses.bitcoin;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Same wiring as AddressesModule, for BtcAddressesActivity. A new BtcAddressesPresenter is created
 * each time b is called.
 */
public class BtcAddressesModule extends PresenterBinder<BtcAddressesActivity> {

	@Override
	public List<PresenterField<BtcAddressesActivity>> getPresenterFields() {
		List<PresenterField<BtcAddressesActivity>> providers = new ArrayList<>(1);
		providers.add(new BtcPresenterProvider());
		return providers;
	}

	public class BtcPresenterProvider extends PresenterField<BtcAddressesActivity> {

		public BtcPresenterProvider() { super("presenter", PresenterType.LOCAL, null, BtcAddressesPresenter.class); }

		/**
		 * The cast fails unless the presenter is a BtcAddressesPresenter.
		 */
		@Override
		public void a(BtcAddressesActivity target, MvpPresenter presenter) {
			target.presenter = (BtcAddressesPresenter)presenter;
		}

		@Override
		public MvpPresenter b(BtcAddressesActivity target) {
			return new BtcAddressesPresenter();
		}
	}
}
