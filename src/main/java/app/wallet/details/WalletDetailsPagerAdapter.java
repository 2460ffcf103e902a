/*
 * Feeds a two-page pager for one wallet: page 0 is a WalletHistoryFragment that gets the wallet
 * through its arguments, and page 1 is a WalletGraphFragment built from the wallet's short name.
 * Live fragments are tracked by position in the public SparseArray, which instantiateItem fills
 * and destroyItem clears, so it holds only the pages that currently exist.
 */
package app.wallet.details;

import androidx.fragment.app.FragmentManager;
import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.history.ui.WalletArgWriter;
import app.history.ui.WalletHistoryFragment;
import app.analytics.AppExtensionsKt;
import app.wallet.chart.WalletGraphFragment;
import app.wallet.model3.Coin;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentStatePagerAdapter;

public final class WalletDetailsPagerAdapter extends FragmentStatePagerAdapter {
  public final Context context;
  public final SparseArray<Fragment> fragments;
  public final Coin wallet;

  public WalletDetailsPagerAdapter(FragmentManager fragmentManager, Context context, Coin wallet) {
    // The value 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, under
    // which only the visible page's fragment is resumed.
    super(fragmentManager, 1);
    this.context = context;
    this.wallet = wallet;
    this.fragments = new SparseArray<>();
  }

  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    this.fragments.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override public int getCount() {
    return 2;
  }

  @Override public CharSequence getPageTitle(int position) {
    if (position == 0) {
      return this.context.getString(R.string.fragment_overview_recent_activity);
    }
    // Any position other than 0 or 1 gets a null title here, while getItem throws
    // IllegalStateException for the same positions.
    if (position != 1) {
      return null;
    }
    return this.context.getString(R.string.activity_wallet_recent_activity);
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    // super may return a fragment restored from saved state without calling getItem, so recording
    // the result here covers both new and restored pages.
    Fragment instantiateItem = (Fragment) super.instantiateItem(container, position);
    this.fragments.put(position, instantiateItem);
    return instantiateItem;
  }

  @Override public Fragment getItem(int position) {
    if (position == 0) {
      WalletHistoryFragment historyFragment = new WalletHistoryFragment();
      AppExtensionsKt.withArguments(historyFragment, new WalletArgWriter(this.wallet));
      return historyFragment;
    }
    if (position != 1) {
      throw new IllegalStateException();
    }
    return WalletGraphFragment.newInstance(this.wallet.getShortName(), 1);
  }
}
