/*
 * Applies a search query to both address tabs. It looks up the external page at position 0 and the
 * internal page at position 1 in the activity's pager adapter and calls filterAddresses on each. A
 * page is skipped when the adapter is null, the page is not instantiated, or the fragment is not
 * an AddressesListFragment.
 */
package app.quavilor.addresses;

import androidx.fragment.app.Fragment;

import app.addresses.btcv.fragment.AddressesListFragment;

import com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final BtcvAddressesActivity activity;

    public SearchQueryHandler(BtcvAddressesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String query) {
        AddressesPagerAdapter externalPagerAdapter = this.activity.pagerAdapter;
        Fragment externalFragment = externalPagerAdapter != null ? externalPagerAdapter.getFragment(0) : null;
        AddressesListFragment externalListFragment = externalFragment instanceof AddressesListFragment ? (AddressesListFragment) externalFragment : null;
        // A skipped page keeps its old filter, because the query reaches its presenter only
        // through filterAddresses.
        if (externalListFragment != null) {
            externalListFragment.filterAddresses(query);
        }
        AddressesPagerAdapter addressesPagerAdapter = this.activity.pagerAdapter;
        Fragment internalFragment = addressesPagerAdapter != null ? addressesPagerAdapter.getFragment(1) : null;
        AddressesListFragment internalListFragment = internalFragment instanceof AddressesListFragment ? (AddressesListFragment) internalFragment : null;
        if (internalListFragment != null) {
            internalListFragment.filterAddresses(query);
        }
        return Unit.INSTANCE;
    }
}
