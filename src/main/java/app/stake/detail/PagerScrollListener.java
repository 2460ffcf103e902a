/*
 * Kotlin function object that takes a numeric value and passes it, truncated to int, to the
 * history fragment on the activity's wallet details pager as the buy button offset. It returns
 * Unit in every case.
 */
package app.stake.detail;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.history.ui.WalletHistoryFragment;
import app.wallet.details.WalletDetailsPagerAdapter;

import com.dordeza.android.presentation.screens.stake.StakeDetailActivity;
import com.dordeza.android.presentation.views.CustomViewPager;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class PagerScrollListener extends Lambda implements kotlin.jvm.functions.Function1 {
	public final StakeDetailActivity activity;

	@Override
	public Object invoke(Object p1) {
		float it = ((Number) p1).floatValue();

		ViewPager viewPagerWalletDetails = (CustomViewPager) activity.findCachedView(com.dordeza.android.R.id.pager_wallet_details);
		j.d(viewPagerWalletDetails, "pager_wallet_details");
		PagerAdapter pagerAdapter = viewPagerWalletDetails.getAdapter();
		// Each step tolerates a mismatch. If the adapter is another type, or the fragment at 0 is
		// not a WalletHistoryFragment, the value goes unused and nothing happens.
		WalletDetailsPagerAdapter adapter = (WalletDetailsPagerAdapter) (!(pagerAdapter instanceof WalletDetailsPagerAdapter) ? null : pagerAdapter);
		Fragment historyFragment = adapter != null ? adapter.fragments.get(0) : null;
		WalletHistoryFragment historyFrag = (WalletHistoryFragment) (historyFragment instanceof WalletHistoryFragment ? historyFragment : null);
		if (historyFrag != null) {
			// The int cast truncates toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
			historyFrag.setBuyButtonOffset((int) it);
		}
		return Unit.INSTANCE;
	}

	public PagerScrollListener(StakeDetailActivity activity) {
		// 1 is the arity passed to Lambda, matching the single parameter of invoke.
		super(1);
		this.activity = activity;
	}
}
