/*
 * Provides the two address tabs: position 0 lists the external chain and position 1 the internal
 * chain. Each tab is an AddressesListFragment built with matching arguments. instantiateItem and
 * destroyItem keep a map from position to live fragment. getFragment reads that map, so other
 * code, such as the search handler, can reach a page's fragment.
 */
package app.quavilor.addresses;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.addresses.btcv.fragment.AddressesListFragment;
import app.addresses.btcv.fragment.ExternalChainArgs;
import app.addresses.btcv.fragment.InternalChainArgs;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.BtcvWallet;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentStatePagerAdapter;

public final class AddressesPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    public final BtcvWallet.AddressType addressType;
    public final SparseArray<Fragment> fragments;

    public AddressesPagerAdapter(Context context, FragmentManager manager, BtcvWallet.AddressType addressType) {
        // The value 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
        // only the visible page reaches the resumed state.
        super(manager, 1);
        this.context = context;
        this.addressType = addressType;
        this.fragments = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass detaches the page, so getFragment returns
        // null for pages that are no longer live.
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return this.context.getString(R.string.activity_settings_btc_addresses_external);
        } else if (position != 1) {
            return "";
        } else {
            return this.context.getString(R.string.activity_settings_btc_addresses_internal);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing fragment instead of calling getItem, so recording
        // the result here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            AddressesListFragment listFragment = new AddressesListFragment();
            AppExtensionsKt.withArguments(listFragment, new ExternalChainArgs(this.addressType));
            return listFragment;
        }
        if (position != 1) {
            return new Fragment();
        }
        AddressesListFragment listFragment = new AddressesListFragment();
        AppExtensionsKt.withArguments(listFragment, new InternalChainArgs(this.addressType));
        return listFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Returns null when no fragment is stored for the position.
     */
    public final Fragment getFragment(int position) {
        return this.fragments.get(position);
    }
}
