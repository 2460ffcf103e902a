/*
 * Compares two HistoricalFiatPrice values by their timestamp fields through
 * AppExtensionsKt.compareNullsFirst; the generic parameter is cast, so other element types fail
 * with ClassCastException.
 */
package com.dordeza.android.presentation.widgets.wallets;

import app.wallet.model.chart.HistoricalFiatPrice;
import app.analytics.AppExtensionsKt;

import java.util.Comparator;

public final class PriceOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return AppExtensionsKt.compareNullsFirst(
            ((HistoricalFiatPrice) t).timestamp,
            ((HistoricalFiatPrice) t2).timestamp);
    }
}
