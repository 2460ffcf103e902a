/*
 * Pager of three rate-list pages: position 0 uses ALL, 1 uses WATCHLIST and 2 uses TOP_5, each
 * with its own title. Live page fragments are tracked by position in a SparseArray.
 * instantiateItem records them and destroyItem drops them, so getCachedFragment returns the
 * fragment currently alive at a position. Fragments are recorded in instantiateItem rather than
 * getItem, because the state pager can hand back a restored fragment without calling getItem.
 */
package app.market.rates.list.presenter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.market.model2.RateFilter;
import app.market.details.MarketRatesListPageFragment;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import r0.s.c.j;

public final class MarketRatesPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    /**
     * Holds only the fragments currently instantiated, keyed by position.
     */
    public final SparseArray<Fragment> fragments;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        j.e(container, "container");
        j.e(object, "object");
        // The entry is dropped before the superclass destroys the page, so a destroyed page is
        // never returned.
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0 to 2 must agree with getCount's 3 and with getPageTitle; any other position
        // throws.
        if (i == 0) {
            return MarketRatesListPageFragment.newInstance(RateFilter.ALL);
        }
        if (i == 1) {
            return MarketRatesListPageFragment.newInstance(RateFilter.WATCHLIST);
        }
        if (i == 2) {
            return MarketRatesListPageFragment.newInstance(RateFilter.TOP_5);
        }
        throw new IllegalStateException();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return this.context.getString(R.string.market_top_all_currencies);
        } else if (position == 1) {
            return this.context.getString(R.string.market_watchlist_title);
        } else {
            // A position outside 0 to 2 has no title and returns null.
            if (position != 2) {
                return null;
            }
            return this.context.getString(R.string.market_top_five_title);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        j.e(container, "container");
        // This may be a fragment restored from saved state rather than one built by getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragments.put(position, fragment);
        return fragment;
    }

    /**
     * Returns null when the page at that position is not currently instantiated.
     */
    public final Fragment getCachedFragment(int position) {
        return this.fragments.get(position);
    }

    public MarketRatesPagerAdapter(FragmentManager fragmentManager, Context context2) {
        super(fragmentManager, 0);
        j.e(fragmentManager, "manager");
        j.e(context2, "context");
        this.context = context2;
        this.fragments = new SparseArray<>();
    }
}
