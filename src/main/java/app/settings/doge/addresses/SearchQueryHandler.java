/*
 * Applies a search query to both address pages of DogeAddressesActivity. For positions 0 and 1 it
 * asks the activity's pager adapter for the live page and calls filterAddresses on that page if it
 * is an AddressesFragment. A missing adapter, a page not yet created and any other fragment type
 * are all skipped.
 */
package app.settings.doge.addresses;

import androidx.fragment.app.Fragment;

import app.addresses.btc.chain.AddressesFragment;

import com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final DogeAddressesActivity activity;

    @Override
    public Object invoke(Object obj) {
        String query = (String) obj;
        j.e(query, "query");
        AddressesPagerAdapter pagerAdapter = SearchQueryHandler.this.activity.pagerAdapter;
        Fragment firstPage = pagerAdapter != null ? pagerAdapter.getFragmentAt(0) : null;
        // The instanceof test is false for null as well, so a position with no live page is
        // skipped.
        if (!(firstPage instanceof AddressesFragment)) {
            firstPage = null;
        }
        AddressesFragment firstFragment = (AddressesFragment) firstPage;
        if (firstFragment != null) {
            firstFragment.filterAddresses(query);
        }
        // The adapter field is read again here, and a null adapter skips the second page the same
        // way.
        AddressesPagerAdapter pagerAdapterForSecondPage = SearchQueryHandler.this.activity.pagerAdapter;
        Fragment secondPage = pagerAdapterForSecondPage != null ? pagerAdapterForSecondPage.getFragmentAt(1) : null;
        if (!(secondPage instanceof AddressesFragment)) {
            secondPage = null;
        }
        AddressesFragment secondFragment = (AddressesFragment) secondPage;
        if (secondFragment != null) {
            secondFragment.filterAddresses(query);
        }
        return Unit.INSTANCE;
    }

    public SearchQueryHandler(DogeAddressesActivity dogeAddressesActivity) {
        super(1);
        this.activity = dogeAddressesActivity;
    }
}
