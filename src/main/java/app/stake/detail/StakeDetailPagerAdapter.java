/*
 * Two-page pager for the stake detail screen. Page 0 shows recent activity for the stake and page
 * 1 its info, and each fragment is created with the stake written into its arguments.
 * instantiateItem and destroyItem keep fragments in step with the pages the pager currently holds.
 */
package app.stake.detail;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.BaseLayoutFragment;
import app.history2.RecentActivityFragment;
import app.stake.info.StakeArgumentsWriter;
import app.stake.info.StakeInfoFragment;
import app.analytics.AppExtensionsKt;
import app.wallet.stake.Stake;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import r0.s.c.j;

public final class StakeDetailPagerAdapter extends FragmentStatePagerAdapter {
	public final Context context;
	public final Stake stake;
	/**
	 * Keyed by position. It is filled in instantiateItem and cleared in destroyItem, so a lookup
	 * for a destroyed page returns null.
	 */
	public final SparseArray<Fragment> fragments;

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		j.e(container, "container");
		j.e(object, "object");
		this.fragments.remove(position);
		super.destroyItem(container, position, object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence title;
		if (position != 0) {
			if (position == 1) {
				title = this.context.getString(R.string.fragment_stake_about);
			} else {
				// Positions other than 0 and 1 get no title.
				title = null;
			}
		} else {
			title = this.context.getString(R.string.fragment_overview_recent_activity);
		}

		return title;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		j.e(container, "container");
		// super may return a restored fragment instead of calling getItem, so the put records
		// whichever fragment the pager actually uses.
		Object item = super.instantiateItem(container, position);
		this.fragments.put(position, (Fragment) item);
		return item;
	}

	@Override
	public Fragment getItem(int i) {
		BaseLayoutFragment layoutFragment;
		if (i == 0) {
			Stake stake = this.stake;
			j.e(stake, "stake");

			layoutFragment = new RecentActivityFragment();
			AppExtensionsKt.withArguments(layoutFragment, new app.history2.StakeArgumentsWriter(stake));
		} else if (i == 1) {
			Stake stake = this.stake;
			j.e(stake, "stake");

			layoutFragment = new StakeInfoFragment();
			AppExtensionsKt.withArguments(layoutFragment, new StakeArgumentsWriter(stake));
		} else {
			// getCount returns 2, so only indices 0 and 1 come from the pager's count; any other
			// index throws.
			throw new IllegalStateException();
		}

		return layoutFragment;
	}

	@Override public int getCount() { return 2; }

	public StakeDetailPagerAdapter(FragmentManager fragmentManager, Context context, Stake stake) {
		// Flag 1 is FragmentStatePagerAdapter's resume-only-current-fragment behavior, so only the
		// visible page's fragment reaches the resumed state.
		super(fragmentManager, 1);
		this.context = context;
		this.stake = stake;
		this.fragments = new SparseArray<>();
	}
}
