/*
 * Pager adapter with two pages, each an AddressListFragment for the same address type: page 0 is
 * built with ExternalAddressArgs and page 1 with InternalAddressArgs. It records every fragment
 * the base adapter instantiates in a position-keyed SparseArray and removes it on destroy. This
 * lets getCachedFragment reach the live page fragments, as AddressesSearchHandler does.
 */
package app.settings.addresses.bitcoin;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.addresses.btc.type.AddressListFragment;
import app.addresses.btc.type.ExternalAddressArgs;
import app.addresses.btc.type.InternalAddressArgs;
import app.analytics.AppExtensionsKt;
import app.wallet.model3.BtcWallet.AddressType;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class AddressesPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * Holds the fragments currently instantiated, keyed by page position. Entries are added in
	 * instantiateItem and removed in destroyItem, so lookups do not return a destroyed page.
	 */
	public final SparseArray<Fragment> fragments;
	public final Context context;
	public final AddressType addressType;

	public AddressesPagerAdapter(Context context, FragmentManager manager, AddressType addressType) {
		// Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
		// reaches the resumed state.
		super(manager, 1);
		this.context = context;
		this.addressType = addressType;
		this.fragments = new SparseArray<>();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The entry is removed before calling super, so the map does not keep a fragment that the
		// base adapter is about to drop.
		this.fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title;
		// Position 0 is the external list and position 1 the internal list, matching getItem; any
		// other position gets an empty title.
		switch(position) {
		case 0:
			title = this.context.getString(R.string.activity_settings_btc_addresses_external);
			break;
		case 1:
			title = this.context.getString(R.string.activity_settings_btc_addresses_internal);
			break;
		default:
			title = "";
			break;
		}

		return title;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// super returns an already present or restored fragment when there is one, so the cache
		// also covers fragments that did not come from getItem.
		Fragment fragment = (Fragment)super.instantiateItem(container, position);
		this.fragments.put(position, fragment);
		return fragment;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment item;
		switch(position) {
		case 0: {
			// Both pages use the adapter's address type; only the argument class, external or
			// internal, differs.
			AddressType addressType = this.addressType;
			AddressListFragment fragment = new AddressListFragment();
			AppExtensionsKt.withArguments(fragment, new ExternalAddressArgs(addressType));
			item = fragment;
			break;
		}
		case 1: {
			AddressType addressType = this.addressType;
			AddressListFragment fragment = new AddressListFragment();
			AppExtensionsKt.withArguments(fragment, new InternalAddressArgs(addressType));
			item = fragment;
			break;
		}
		default:
			// Not reached while getCount returns 2; a blank Fragment keeps the result non-null.
			item = new Fragment();
		}

		return item;
	}

	/**
	 * Returns the fragment instantiated for the given page, or null if there is none.
	 */
	public final Fragment getCachedFragment(int position) {
		// Returns null when no fragment is stored for the position. For example, with
		// only page 0 stored, position 1 gives null.
		return this.fragments.get(position);
	}

	@Override
	public int getCount() {
		// Fixed at two pages, matching the two cases in getItem and getPageTitle.
		return 2;
	}
}
