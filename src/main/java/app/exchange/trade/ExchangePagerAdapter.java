/*
 * Pager adapter with two fixed pages: an exchange amount form at position 0 and a buy form at
 * position 1. Each page gets the optional initial wallet through its argument bundle. Pages that
 * the base class creates or restores are recorded in pageViews by position and removed when
 * destroyed, so getPageView returns only pages that currently exist.
 */
package app.exchange.trade;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.analytics.AppExtensionsKt;
import app.buy.paycard.BuyFragment;
import app.exchange.ExchangeAmountFragment;
import app.wallet.model3.Coin;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class ExchangePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds live pages keyed by position; SparseArray.get returns null for a position that has not
     * been instantiated.
     */
    public final SparseArray<ExchangePageView> pageViews;
    public final Coin initialWallet;

    @Override
    public int getCount() {
        return 2;
    }

    public ExchangePagerAdapter(final FragmentManager fm, final Coin initialWallet) {
        // Behavior value 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        // so only the page being shown reaches the resumed state.
        super(fm, 1);
        this.initialWallet = initialWallet;
        pageViews = new SparseArray<>();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        pageViews.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The base class may return a restored fragment instead of calling getItem; both page
        // fragments must implement ExchangePageView, or this cast throws.
        final ExchangePageView pageView = (ExchangePageView) super.instantiateItem(container, position);
        pageViews.put(position, pageView);
        return pageView;
    }

    @Override
    public Fragment getItem(int position) {
        // The cases must match getCount of 2; any other position throws IllegalStateException.
        switch (position) {
            case 0: {
                final Fragment fragment = new ExchangeAmountFragment();
                final Bundle bundle = new Bundle();
                if (initialWallet != null) {
                    AppExtensionsKt.putWalletToBundle(bundle, "initial_wallet_from", initialWallet);
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            case 1: {
                final Fragment fragment = new BuyFragment();
                final Bundle bundle = new Bundle();
                if (initialWallet != null) {
                    // The buy page receives the wallet under the key initial_wallet, unlike the
                    // form page's initial_wallet_from.
                    AppExtensionsKt.putWalletToBundle(bundle, "initial_wallet", initialWallet);
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            default:
                throw new IllegalStateException();
        }
    }

    public final ExchangePageView getPageView(final int position) {
        return pageViews.get(position);
    }
}
