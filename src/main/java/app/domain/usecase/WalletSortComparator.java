/*
 * Orders Coin values by their isStale flag through compareValues; an element that is not a Coin
 * fails the cast.
 */
package app.domain.usecase;

import app.analytics.AppExtensionsKt;

import app.wallet.model3.Coin;

import java.util.Comparator;

public final class WalletSortComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return AppExtensionsKt.compareValues(((Coin) t).isStale(), ((Coin) t2).isStale());
    }
}
