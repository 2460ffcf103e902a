/*
 * Comparator over Coin wallets that compares their getSortOrder values through a shared
 * compareNullsFirst helper.
 */
package app.wallet.usecase;

import java.util.Comparator;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.Coin;

// Orders wallets by their sort order
public final class WalletOrder<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to Coin, so a non-Coin element throws a ClassCastException.
        return AppExtensionsKt.compareNullsFirst(((Coin) t).getSortOrder(), ((Coin) t2).getSortOrder());
    }
}
