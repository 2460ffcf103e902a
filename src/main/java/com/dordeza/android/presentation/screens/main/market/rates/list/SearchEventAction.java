/*
 * Logs one analytics event for the rates search toolbar, chosen by `actionId`. Index 0 sends
 * `"rates_search_on"` and 1 sends `"rates_search_cancel"`, both without parameters.
 */
package com.dordeza.android.presentation.screens.main.market.rates.list;

import app.analytics.AppExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs the search toolbar events: 0 = search opened, 1 = search cancelled.
 */
public final class SearchEventAction extends Lambda implements Function0 {
    /**
     * Any `actionId` other than 0 or 1 ends in `throw null`, which raises a
     * `NullPointerException`.
     */
    public final Object invoke() {
        Unit result;
        switch (this.actionId) {
            case 0:
                AppExtensionsKt.trackEvent(((MarketRatesListActivity)this.activity).getAnalytics(), "rates_search_on", null);
                result = Unit.INSTANCE;
                break;
            case 1:
                AppExtensionsKt.trackEvent(((MarketRatesListActivity)this.activity).getAnalytics(), "rates_search_cancel", null);
                result = Unit.INSTANCE;
                break;
            default:
                throw null;
        }

        return result;
    }

    /**
     * `super(0)` sets the lambda arity to zero arguments. `obj` is cast to
     * `MarketRatesListActivity` on every invoke, so any other type fails with `ClassCastException`
     * at that point.
     */
    public SearchEventAction(int index, Object obj) {
        super(0);
        this.actionId = index;
        this.activity = obj;
    }

    public final int actionId;
    public final Object activity;
}
