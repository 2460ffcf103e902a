/*
 * Orders two elements by their accountIndex using compareValues. Each argument is cast to
 * EthAccount, so any other element type throws ClassCastException.
 */
package app.wallet.eth;

import app.analytics.AppExtensionsKt;
import app.wallet.model3.EthAccount;

import java.util.Comparator;

public final class AccountIndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return AppExtensionsKt.compareValues(((EthAccount) t).accountIndex, ((EthAccount) t2).accountIndex);
    }
}
