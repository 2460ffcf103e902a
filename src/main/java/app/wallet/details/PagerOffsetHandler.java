/*
 * Kotlin function object that takes an offset and forwards it to the history page of the
 * wallet-details pager. It looks up the pager through the activity's cached view lookup on each
 * call. It does nothing unless the pager's adapter is a WalletDetailsPagerAdapter whose first
 * fragment is a WalletHistoryFragment.
 */
package app.wallet.details;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.history.ui.WalletHistoryFragment;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;
import com.dordeza.android.presentation.views.CustomViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PagerOffsetHandler extends Lambda implements Function1 {
    public final WalletDetailsActivity activity;

    public PagerOffsetHandler(WalletDetailsActivity activity) {
        // Arity of one, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Generic Kotlin entry point: any Number is narrowed to float, so an Int 5 arrives as
        // 5.0f.
        invoke(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }

    // Moves the buy button of the history page, if that page is shown first.
    public final void invoke(float offset) {
        ViewPager viewPager = (CustomViewPager) this.activity.findViewCached(R.id.pager_wallet_details);
        Fragment fragment = null;
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter or an adapter of another type also ends up null here, which makes every
        // later step a no-op.
        if (!(adapter instanceof WalletDetailsPagerAdapter)) {
            adapter = null;
        }
        WalletDetailsPagerAdapter walletDetailsPagerAdapter = (WalletDetailsPagerAdapter) adapter;
        if (walletDetailsPagerAdapter != null) {
            fragment = walletDetailsPagerAdapter.fragments.get(0);
        }
        if (!(fragment instanceof WalletHistoryFragment)) {
            fragment = null;
        }
        WalletHistoryFragment walletHistoryFragment = (WalletHistoryFragment) fragment;
        if (walletHistoryFragment != null) {
            // The cast truncates toward zero, so 12.7f becomes 12 and -3.9f becomes -3.
            walletHistoryFragment.setBuyButtonOffset((int) offset);
        }
    }
}
