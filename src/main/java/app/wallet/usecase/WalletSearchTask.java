/*
 * Callable that collects titles from a LazyResourceHolder that start with the query; calling it
 * may trigger the one-time load of those titles.
 */
package app.wallet.usecase;

import app.analytics.AppExtensionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.text.StringsKt;

public final class WalletSearchTask<V> implements Callable<List<? extends String>> {
    public final String query;
    public final LazyResourceHolder resources;

    public WalletSearchTask(LazyResourceHolder resources2, String query2) {
        this.resources = resources2;
        this.query = query2;
    }

    // Returns at most five titles that match the query, ignoring case
    @Override // java.util.concurrent.Callable
    public final List<String> call() {
        ArrayList<String> matches = new ArrayList<>();
        // A blank or empty query returns an empty list without loading the titles.
        if (!AppExtensionsKt.isBlankOrEmpty(this.query)) {
            for (String title : (List<String>) this.resources.lazyAssets.getValue()) {
                if (StringsKt.startsWith(title, this.query, true)) {
                    matches.add(title);
                }
                // The size check follows the add, so the loop stops right after the fifth match,
                // keeping title order; e.g. query "bi" over Bitcoin, BNB, Binance yields Bitcoin
                // and Binance.
                if (matches.size() >= 5) {
                    break;
                }
            }
        }
        return matches;
    }
}
