/*
 * Supplies two pager pages, each an AddressesFragment with its chain written into its arguments:
 * external at position 0 and internal at position 1. instantiateItem records each fragment the
 * pager creates or restores in a SparseArray keyed by position, and destroyItem removes it.
 * getFragment therefore returns only fragments that currently exist, which is how QueryListener
 * reaches both pages.
 */
package app.settings.bchaddresses;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dordeza.android.R;
import app.addresses.bch.fragment.AddressesFragment;
import app.addresses.bch.fragment.ExternalChainArgs;
import app.addresses.bch.fragment.InternalChainArgs;
import app.analytics.AppExtensionsKt;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class AddressPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    public final SparseArray<Fragment> fragments;

    public AddressPagerAdapter(final Context context, final FragmentManager manager) {
        // Behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's
        // fragment reaches the resumed state.
        super(manager, 1);
        this.context = context;
        this.fragments = new SparseArray<>();
    }

    @Override
    public int getCount() {
        // The page count is fixed at two. For any other position, getItem falls back to a plain
        // Fragment and getPageTitle to an empty title.
        return 2;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The entry is removed before super tears the fragment down, so getFragment stops
        // returning it.
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        String s;
        if (position != 0) {
            if (position != 1) {
                s = "";
            }
            else {
                s = this.context.getString(R.string.activity_settings_btc_addresses_internal);
            }
        }
        else {
            s = this.context.getString(R.string.activity_settings_btc_addresses_external);
        }
        return s;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // super returns either a fragment restored from saved state or a new one from getItem, so
        // recording it here covers both cases.
        final Fragment fragment = (Fragment)super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(final int position) {
        Fragment fragment;
        if (position != 0) {
            if (position != 1) {
                fragment = new Fragment();
            } else {
                fragment = new AddressesFragment();
                AppExtensionsKt.withArguments(fragment, InternalChainArgs.instance);
            }
        } else {
            fragment = new AddressesFragment();
            AppExtensionsKt.withArguments(fragment, ExternalChainArgs.instance);
        }
        return fragment;
    }

    // Returns the fragment kept for the position, or null when there is none.
    public final Fragment getFragment(final int position) {
        // The lookup is by key, so a position is found whether or not lower positions are kept.
        return this.fragments.get(position);
    }
}
