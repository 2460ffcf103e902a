/*
 * Backs a two-page pager of address lists. getItem creates an AddressesFragment with the matching
 * chain argument for positions 0 and 1. instantiateItem and destroyItem keep a SparseArray of the
 * live pages keyed by position, so getFragmentAt can reach a page, for example to pass it a search
 * query. Titles for positions 0 and 1 come from string resources.
 */
package app.settings.doge.addresses;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.addresses.btc.chain.AddressesFragment;
import app.addresses.btc.chain.ExternalChainBundle;
import app.addresses.btc.chain.InternalChainBundle;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import r0.s.c.j;

public final class AddressesPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    public final SparseArray<Fragment> fragments;

    public AddressesPagerAdapter(Context context, FragmentManager manager) {
        super(manager, 1);
        j.e(context, "context");
        j.e(manager, "manager");
        this.context = context;
        this.fragments = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        j.e(container, "container");
        j.e(object, "object");
        // The entry is removed before the superclass destroys the page, so getFragmentAt returns
        // null for it afterwards.
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return this.context.getString(R.string.activity_settings_btc_addresses_external);
        }
        // Positions outside 0 and 1 lie beyond getCount and get an empty title.
        if (position != 1) {
            return "";
        }
        return this.context.getString(R.string.activity_settings_btc_addresses_internal);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        j.e(container, "container");
        // The superclass may return a fragment restored from saved state without calling getItem,
        // so recording it here covers both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new AddressesFragment();
            AppExtensionsKt.withArguments(fragment, ExternalChainBundle.instance);
        } else if (position != 1) {
            fragment = new Fragment();
        } else {
            fragment = new AddressesFragment();
            AppExtensionsKt.withArguments(fragment, InternalChainBundle.instance);
        }
        return fragment;
    }

    /**
     * Looks up the stored page by its position key. Returns null when no page is stored
     * at that position.
     */
    public final Fragment getFragmentAt(int position) {
        return this.fragments.get(position);
    }
}
