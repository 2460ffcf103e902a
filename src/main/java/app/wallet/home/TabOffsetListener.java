/*
 * Reacts to a toolbar offset change by storing it and moving the floating buttons of both pager
 * pages by the toolbar offset plus the fragment's scroll offset.
 */
package app.wallet.home;

import androidx.fragment.app.Fragment;

import app.activity.list.ui.ActivityFragment;
import app.wallet.list.WalletsFragment;

import com.dordeza.android.presentation.screens.main.wallet.MainWalletFragment;

public final class TabOffsetListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public final MainWalletFragment fragment;

	public TabOffsetListener(MainWalletFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object offset) {

		float offsetValue = ((Number) offset).floatValue();

		// The float is truncated, e.g. 12.7 becomes 12; with scrollOffset 30 both buttons then get
		// 42.
		fragment.toolbarOffset = (int)offsetValue;

		Fragment fragment1 = MainWalletFragment.getPagerAdapter(fragment).getFragment(0);
		// A page that is missing or of another type is skipped, so each button moves only when its
		// fragment exists.
		if (!(fragment1 instanceof WalletsFragment)) {
			fragment1 = null;
		}
		WalletsFragment walletsFragment = (WalletsFragment)fragment1;
		if (walletsFragment != null) {
			walletsFragment.setAddButtonOffset(fragment.scrollOffset + fragment.toolbarOffset);
		}

		Fragment fragment2 = MainWalletFragment.getPagerAdapter(fragment).getFragment(1);
		if (!(fragment2 instanceof ActivityFragment)) {
			fragment2 = null;
		}

		ActivityFragment activityFragment = (ActivityFragment)fragment2;
		if (activityFragment != null) {
			activityFragment.setBuyButtonOffset(fragment.scrollOffset + fragment.toolbarOffset);
		}
		return kotlin.Unit.INSTANCE;
	}
}
