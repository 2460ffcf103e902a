/*
 * Orders Coin objects by getSortOrder() through AppExtensionsKt.compareNullsFirst, not by name;
 * elements of any other type fail the cast with ClassCastException.
 */
package com.dordeza.android.presentation.widgets.wallets;

import app.wallet.model3.Coin;
import app.analytics.AppExtensionsKt;

import java.util.Comparator;

public final class WalletNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return AppExtensionsKt.compareNullsFirst(
            (((Coin) t).getSortOrder()),
            (((Coin) t2).getSortOrder()));
    }
}
