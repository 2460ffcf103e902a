/*
 * Kotlin one-argument function that takes a query string and applies it to whichever of the
 * activity's two cached address-list pages currently exist. It reads the activity's pagerAdapter
 * again for each page. A page is skipped when the adapter is null, the page is not cached, or the
 * cached fragment is not an AddressListFragment.
 */
package app.settings.addresses.bitcoin;

import androidx.fragment.app.Fragment;

import app.addresses.btc.type.AddressListFragment;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the search query to the external and internal address lists.
 */
public final class AddressesSearchHandler extends Lambda implements kotlin.jvm.functions.Function1 {

	public final BtcAddressesActivity activity;

	public AddressesSearchHandler(BtcAddressesActivity activity) {
		// Arity 1 matches Function1.
		super(1);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object obj) {
		// The cast throws ClassCastException for a non-String argument, while a null argument is
		// passed on to filterAddresses unchanged.
		String str = (String)obj;
		AddressesPagerAdapter pagerAdapter = this.activity.pagerAdapter;
		Fragment cached;
		if (pagerAdapter != null) {
			cached = pagerAdapter.getCachedFragment(0);
		} else {
			cached = null;
		}

		AddressListFragment external = cached instanceof AddressListFragment ? (AddressListFragment)cached : null;
		if (external != null) {
			external.filterAddresses(str);
		}

		AddressesPagerAdapter adapter = this.activity.pagerAdapter;
		if (adapter != null) {
			cached = adapter.getCachedFragment(1);
		} else {
			cached = null;
		}

		AddressListFragment internal = cached instanceof AddressListFragment ? (AddressListFragment)cached : null;
		if (internal != null) {
			internal.filterAddresses(str);
		}

		return Unit.INSTANCE;
	}
}
