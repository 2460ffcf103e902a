/*
 * Handles a pull-to-refresh on the main wallet screen: clears any error, shows refreshing,
 * notifies the navigation listener if set, then logs an analytics event tagged with the current
 * tab.
 */
package app.wallet.home;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;

import r0.s.c.j;

/**
 * Liner refresh общего списка.
 */
public final class SwipeRefreshListener implements RecyclerRefreshLayout.OnRefreshListener {

	public final MainWalletFragment fragment;

	public SwipeRefreshListener(MainWalletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {

		fragment.hideErrorMessage();
		fragment.setRefreshing2(true);

		MainWalletFragment.WalletNavigationListener walletNavigationListener = fragment.listener;
		// The listener may be unset, in which case only the view and analytics steps run.
		if (walletNavigationListener != null) {
			walletNavigationListener.onAddWalletRequested();
		}

		Bundle bundle = new Bundle();

		ViewPager viewPager = (ViewPager)fragment.getViewById(R.id.pager_wallets);
		j.d(viewPager, "pager_wallets");
		// Page 0 of pager_wallets is tagged wallets; any other page, e.g. 1, is tagged activity.
		if (viewPager.getCurrentItem() == 0) {
			bundle.putString("tab", "wallets");
		} else {
			bundle.putString("tab", "activity");
		}
		fragment.getAnalytics().track("main_screen_swipe_refresh", bundle);
	}
}
