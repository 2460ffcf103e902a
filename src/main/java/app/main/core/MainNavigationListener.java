/*
 * Handles bottom-tab selection in MainActivity: it switches what container_main shows, logs one
 * analytics event per tab, and clears one-shot trade settings. The market screen is one fragment
 * tagged MarketFragment, added once and after that only shown or hidden. The account and trade
 * tabs get a new fragment through MainActivity.showFragmentOnce, and the market and wallet tabs
 * call removeTabFragments. The activity's tradeMode and selectedWallet are read when the trade tab
 * opens and reset after every handled selection, so other code must set them just before selecting
 * the trade tab.
 */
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

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import r0.s.c.j;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Activity whose views, fragment manager, analytics and trade fields this listener reads and
     * writes.
     */
    public final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        AccountSettingsFragment.Companion companion;
        j.e(item, "item");
        BottomNavigationView bottomTabsMain = (BottomNavigationView) this.activity.findViewCached(R.id.bottom_tabs_main);
        j.d(bottomTabsMain, "bottom_tabs_main");
        // Re-selecting the current tab returns false at once, so no fragment change, analytics
        // event or reset happens.
        if (bottomTabsMain.getSelectedItemId() == item.getItemId()) {
            return false;
        }
        FragmentActivity fragmentActivity = this.activity;
        // Combined with whether the market fragment already exists, this picks add, show or hide
        // below; the fourth case (no market fragment, another tab) needs no fragment work.
        boolean notMarketTab = item.getItemId() != R.id.navigation_market;
        Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag("MarketFragment");
        if (findFragmentByTag == null && !notMarketTab) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            j.d(fragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            j.d(transaction, "beginTransaction()");
            MarketFragment marketFragment = new MarketFragment();
            marketFragment.setArguments(new Bundle());
            // The first visit to market adds the fragment under its tag, so later selections find
            // it with findFragmentByTag instead of creating it again.
            transaction.add(R.id.container_main, marketFragment, "MarketFragment");
            transaction.commit();
        } else if (findFragmentByTag != null && !notMarketTab) {
            FragmentManager fragmentManager2 = fragmentActivity.getSupportFragmentManager();
            j.d(fragmentManager2, "supportFragmentManager");
            FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
            j.d(transaction2, "beginTransaction()");
            FragmentManager attachedManager = findFragmentByTag.isAdded() ? findFragmentByTag.getParentFragmentManager() : null;
            // Showing is allowed only when the fragment is not added or belongs to this activity's
            // manager; otherwise an IllegalStateException is thrown before anything is committed.
            if (attachedManager != null && attachedManager != fragmentManager2) {
                throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                        .append(findFragmentByTag.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // op 5: show
            transaction2.show(findFragmentByTag);
            transaction2.commit();
        } else if (findFragmentByTag != null && notMarketTab) {
            FragmentManager fragmentManager3 = fragmentActivity.getSupportFragmentManager();
            j.d(fragmentManager3, "supportFragmentManager");
            FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
            j.d(transaction3, "beginTransaction()");
            // Leaving market hides the fragment rather than removing it, so the same instance is
            // shown again on return; the same manager check guards the hide.
            FragmentManager attachedManager = findFragmentByTag.isAdded() ? findFragmentByTag.getParentFragmentManager() : null;
            if (attachedManager != null && attachedManager != fragmentManager3) {
                throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                        .append(findFragmentByTag.toString()).append(" is already attached to a FragmentManager.").toString());
            }
            // op 4: hide
            transaction3.hide(findFragmentByTag);
            transaction3.commit();
        }
        // Runs after the market show or hide step, so the market fragment's visibility is already
        // settled when the selected tab's own action runs.
        switch (item.getItemId()) {
            case R.id.navigation_account: {
                MainActivity mainActivity = this.activity;
                companion = AccountSettingsFragment.Companion;
                AccountSettingsFragment accountFragment = new AccountSettingsFragment();
                accountFragment.setArguments(new Bundle());
                MainActivity.showFragmentOnce(mainActivity, accountFragment, "AccountFragment");
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_account");
                break;
            }
            case R.id.navigation_market:
                // Market and wallet add no fragment of their own here; market relies on the show
                // step above.
                this.activity.removeTabFragments();
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_market");
                break;
            case R.id.navigation_trade: {
                MainActivity mainActivity = this.activity;
                // These two fields are set elsewhere before this selection and are cleared at the
                // end of this method.
                TradeFragment.TradeTab page = mainActivity.tradeMode;
                Coin selectedWallet = mainActivity.selectedWallet;
                j.e(page, "page");
                Fragment tradeFragment = new TradeFragment();
                Bundle bundle = new Bundle();
                // wallet_from is written only when a wallet was chosen, while initial_page is
                // always set from tradeMode.
                if (selectedWallet != null) {
                    AppExtensionsKt.putWalletToBundle(bundle, "wallet_from", selectedWallet);
                }
                bundle.putSerializable("initial_page", page);
                tradeFragment.setArguments(bundle);
                MainActivity.showFragmentOnce(mainActivity, tradeFragment, "MainTradeFragment");
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_exchange");
                break;
            }
            case R.id.navigation_wallet:
                this.activity.removeTabFragments();
                AppExtensionsKt.logEvent(this.activity.getAnalytics(), "menu_wallet");
                break;
        }
        // The reset runs for every selection that gets this far, not just trade, so a preset mode
        // or wallet affects at most one trade opening; returning true lets the bar mark the item
        // as selected.
        MainActivity mainActivity = this.activity;
        mainActivity.tradeMode = TradeFragment.TradeTab.EXCHANGE;
        mainActivity.selectedWallet = null;
        return true;
    }


    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }


}
