package app.main.core;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.account.settings.AccountSettingsFragment;
import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;
import app.exchange.trade.TradeFragment;
import app.market.blocks.presenter.MarketFragment;
import app.wallet.model3.Coin;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;

import l0.m.b.a;
import l0.m.b.a0;
import l0.m.b.j0;
import l0.m.b.o;

import r0.s.c.j;

public final class MainNavigationListener implements BottomNavigationView.b_2 {

    public final MainActivity activity;

    /**
     * Handles a bottom-tab tap; returns false for the tab already selected, true after any switch.
     */
    @Override
    public final boolean a(MenuItem item) {
        AccountSettingsFragment.Companion companion;
        j.e(item, "item");
        BottomNavigationView bottomTabsMain = (BottomNavigationView) this.activity.findViewCached(R.id.bottom_tabs_main);
        j.d(bottomTabsMain, "bottom_tabs_main");
        // Reselecting returns before any fragment, analytics or state change, so tradeMode and
        // selectedWallet are kept.
        if (bottomTabsMain.getSelectedItemId() == item.getItemId()) {
            return false;
        }
        o fragmentActivity = this.activity;
        // The market fragment is kept in the manager and shown or hidden instead of recreated.
        boolean notMarketTab = item.getItemId() != R.id.navigation_market;
        Fragment findFragmentByTag = fragmentActivity.Fc().I("MarketFragment");
        // First visit to market adds the fragment under the tag used to look it up; later visits
        // show it and leaving market hides it; with no market fragment and another tab nothing
        // changes here.
        if (findFragmentByTag == null && !notMarketTab) {
            a0 fragmentManager = fragmentActivity.Fc();
            j.d(fragmentManager, "supportFragmentManager");
            a transaction = new a(fragmentManager);
            j.d(transaction, "beginTransaction()");
            MarketFragment marketFragment = new MarketFragment();
            marketFragment.setArguments(new Bundle());
            transaction.h(R.id.container_main, marketFragment, "MarketFragment", 1);
            transaction.e();
        } else if (findFragmentByTag != null && !notMarketTab) {
            a0 fragmentManager2 = fragmentActivity.Fc();
            j.d(fragmentManager2, "supportFragmentManager");
            a transaction2 = new a(fragmentManager2);
            j.d(transaction2, "beginTransaction()");
            // Show needs the fragment to belong to this transaction's manager or to none; any
            // other owner throws IllegalStateException.
            a0 attachedManager = findFragmentByTag.mFragmentManager;
            if (attachedManager != null && attachedManager != transaction2.q) {
                throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                        .append(findFragmentByTag.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // op 5: show
            transaction2.b(new j0.a(5, findFragmentByTag));
            transaction2.e();
        } else if (findFragmentByTag != null && notMarketTab) {
            a0 fragmentManager3 = fragmentActivity.Fc();
            j.d(fragmentManager3, "supportFragmentManager");
            a transaction3 = new a(fragmentManager3);
            j.d(transaction3, "beginTransaction()");
            // Same ownership rule as for show.
            a0 attachedManager = findFragmentByTag.mFragmentManager;
            if (attachedManager != null && attachedManager != transaction3.q) {
                throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                        .append(findFragmentByTag.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // op 4: hide
            transaction3.b(new j0.a(4, findFragmentByTag));
            transaction3.e();
        }
        // Account and trade open a fragment through showFragmentOnce under a fixed tag; market and
        // wallet only remove tab fragments.
        switch (item.getItemId()) {
            case R.id.navigation_account: {
                MainActivity mainActivity = this.activity;
                companion = AccountSettingsFragment.Companion;
                AccountSettingsFragment accountFragment = new AccountSettingsFragment();
                accountFragment.setArguments(new Bundle());
                MainActivity.showFragmentOnce(mainActivity, accountFragment, "AccountFragment");
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_account", null, 2, null);
                break;
            }
            case R.id.navigation_market:
                this.activity.removeTabFragments();
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_market", null, 2, null);
                break;
            case R.id.navigation_trade: {
                MainActivity mainActivity = this.activity;
                // Trade opens on the activity's preset page and wallet; page must not be null.
                TradeFragment.TradeTab page = mainActivity.tradeMode;
                Coin selectedWallet = mainActivity.selectedWallet;
                j.e(page, "page");
                Fragment tradeFragment = new TradeFragment();
                Bundle bundle = new Bundle();
                // wallet_from is put only when a wallet is selected.
                if (selectedWallet != null) {
                    AppExtensionsKt.putWalletToBundle(bundle, "wallet_from", selectedWallet);
                }
                bundle.putSerializable("initial_page", page);
                tradeFragment.setArguments(bundle);
                MainActivity.showFragmentOnce(mainActivity, tradeFragment, "MainTradeFragment");
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_exchange", null, 2, null);
                break;
            }
            case R.id.navigation_wallet:
                this.activity.removeTabFragments();
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_wallet", null, 2, null);
                break;
        }
        // Every switch resets the presets, so a tradeMode or selectedWallet set before a tap
        // applies to that tap only.
        MainActivity mainActivity = this.activity;
        mainActivity.tradeMode = TradeFragment.TradeTab.EXCHANGE;
        mainActivity.selectedWallet = null;
        return true;
    }


    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }


}
