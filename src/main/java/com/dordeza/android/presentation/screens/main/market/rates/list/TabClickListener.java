/*
 * Handles a click on one of the three rate tab labels, chosen by `$tab`. It restyles the tabs,
 * moves the pager to the matching page without animation, and tracks `"rates_filter_select"` with
 * a `"type"` of `"all"`, `"watchlist"` or `"top5"`.
 */
package com.dordeza.android.presentation.screens.main.market.rates.list;

import android.os.Bundle;
import android.view.View;

import app.market.model.RateFilter;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.CustomViewPager;

/**
 * Switches the rates tab: 0 = all rates, 1 = watchlist, 2 = top 5.
 */
public final class TabClickListener implements View.OnClickListener {
    /**
     * Styles are applied directly before the page change, so the highlight updates even when
     * `pageChangeListener` is not registered. Any `$tab` outside 0–2 throws a
     * `NullPointerException`.
     */
    public final void onClick(View it) {
        switch (this.$tab) {
            case 0:
                MarketRatesListActivity.updateTabStyles((MarketRatesListActivity)this.activity, RateFilter.ALL_RATES);
                ((CustomViewPager)((MarketRatesListActivity)this.activity).findCachedViewById(R.id.pager_rates)).setCurrentItem(0, false);
                // A fresh `Bundle` per click carries only the `"type"` key for the analytics
                // event.
                Bundle all = new Bundle();
                all.putString("type", "all");
                ((MarketRatesListActivity)this.activity).getAnalytics().track("rates_filter_select", all);
                return;
            case 1:
                MarketRatesListActivity.updateTabStyles((MarketRatesListActivity)this.activity, RateFilter.WATCHLIST);
                ((CustomViewPager)((MarketRatesListActivity)this.activity).findCachedViewById(R.id.pager_rates)).setCurrentItem(1, false);
                Bundle watchlist = new Bundle();
                watchlist.putString("type", "watchlist");
                ((MarketRatesListActivity)this.activity).getAnalytics().track("rates_filter_select", watchlist);
                return;
            case 2:
                MarketRatesListActivity.updateTabStyles((MarketRatesListActivity)this.activity, RateFilter.TOP_5);
                ((CustomViewPager)((MarketRatesListActivity)this.activity).findCachedViewById(R.id.pager_rates)).setCurrentItem(2, false);
                Bundle top5 = new Bundle();
                top5.putString("type", "top5");
                ((MarketRatesListActivity)this.activity).getAnalytics().track("rates_filter_select", top5);
                return;
            default:
                throw null;
        }
    }

    /**
     * `i` must be 0, 1 or 2, and is the same as the pager page. `obj` is cast to
     * `MarketRatesListActivity` on each click.
     */
    public TabClickListener(int i, Object obj) {
        this.$tab = i;
        this.activity = obj;
    }

    public final int $tab;
    public final Object activity;
}
