/*
 * Reads the activity's pagerAdapter and calls filterAddresses with the same query on the fragments
 * at positions 0 and 1. Each page is handled on its own, and a page that is missing or is not an
 * AddressesFragment is skipped without error.
 */
package app.settings.bchaddresses;

import androidx.fragment.app.Fragment;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash.BchAddressesActivity;

import app.addresses.bch.fragment.AddressesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Passes the search query to the address lists of both pages.
public final class QueryListener extends Lambda implements Function1 {
    public final BchAddressesActivity activity;

    public QueryListener(final BchAddressesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {
        final String query = (String) o;
        final AddressPagerAdapter pagerAdapter = activity.pagerAdapter;
        Fragment fragment = null;
        // A null pagerAdapter leaves fragment null, so this page is skipped.
        if (pagerAdapter != null) {
            fragment = pagerAdapter.getFragment(0);
        }

        // getFragment returns null for a page the pager has not built or has destroyed. instanceof
        // is false for null, so that case is skipped here too.
        final AddressesFragment addressFragment = (AddressesFragment) ((fragment instanceof AddressesFragment) ? fragment : null);
        if (addressFragment != null) {
            addressFragment.filterAddresses(query);
        }
        final AddressPagerAdapter pagerAdapter2 = activity.pagerAdapter;
        fragment = null;
        if (pagerAdapter2 != null) {
            fragment = pagerAdapter2.getFragment(1);
        }

        final AddressesFragment addressFragment2 = (AddressesFragment) ((fragment instanceof AddressesFragment) ? fragment : null);

        if (addressFragment2 != null) {
            addressFragment2.filterAddresses(query);
        }
        return Unit.INSTANCE;
    }
}
