/*
 * Supplies a two-page fragment pager, with WalletsFragment at position 0 and ActivityFragment at
 * position 1, each titled from a string resource. Fragments the pager instantiates are recorded by
 * position in fragments and dropped when the pager destroys them, so getFragment returns only the
 * fragment currently held for that position.
 */
package app.wallet.home;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.activity.list.ui.ActivityFragment;
import app.base.BaseLayoutFragment;
import app.wallet.list.WalletsFragment;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class WalletPagerAdapter extends FragmentStatePagerAdapter {

    public final Context context;

    /**
     * At most one entry per position; SparseArray.get returns null for a position not
     * instantiated, so getFragment callers must handle null.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public WalletPagerAdapter(FragmentManager manager, Context context) {
        super(manager, 0);
        r0.s.c.j.e(manager, "manager");
        r0.s.c.j.e(context, "context");

        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        r0.s.c.j.e(viewGroup, "container");
        r0.s.c.j.e(object, "object");

        // The entry is removed before the superclass destroys the fragment, so getFragment stops
        // returning it once the page is destroyed.
        fragments.remove(position);
        super.destroyItem(viewGroup, position, object);
    }

    @Override
    public int getCount() {
        // getItem and getPageTitle throw IllegalStateException for any position other than 0 or 1,
        // so this count must stay in step with both switches.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the fragments map is filled in instantiateItem
        // instead, from what the superclass returns.
        BaseLayoutFragment fragment;

        switch (position) {
            case 0:
                fragment = new WalletsFragment();
                break;
            case 1:
                fragment = new ActivityFragment();
                break;
            default:
                throw new IllegalStateException();
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;

        switch (position) {
            case 0:
                // Four spaces pad each side of the resource text, widening the tab label without
                // changing the string.
                title = "    " + context.getString(R.string.activity_wallet_wallets) + "    ";
                break;
            case 1:
                title = "    " + context.getString(R.string.activity_wallet_activity) + "    ";
                break;
            default:
                throw new IllegalStateException();
        }

        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        r0.s.c.j.e(viewGroup, "container");

        // Storing the superclass result rather than a getItem result keeps the map pointing at the
        // fragment the pager actually holds.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, position);
        fragments.put(position, fragment);

        return fragment;
    }

    public final Fragment getFragment(int position) {
        return this.fragments.get(position);
    }
}
