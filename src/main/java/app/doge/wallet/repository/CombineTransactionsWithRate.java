/*
 * Joins one emission of stored transaction rows, the coin rate list and the selected fiat currency
 * into one list of mapped transactions, and serves as the combineLatest combiner in
 * observeTransactions.
 */
package app.doge.wallet.repository;

import app.analytics.AppExtensionsKt;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.doge.DogeTransaction;

import java.util.ArrayList;
import java.util.List;

import r0.n.g;
import r0.s.c.j;

public final class CombineTransactionsWithRate<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    public static final CombineTransactionsWithRate INSTANCE = new CombineTransactionsWithRate();

    @Override
    public Object apply(Object t1, Object t2, Object t3) {
        Iterable transactions = (List) t1;
        List rate = (List) t2;
        FiatCurrency fiat = (FiatCurrency) t3;
        j.e(transactions, "transactions");
        j.e(rate, "rate");
        j.e(fiat, "fiat");
        ArrayList destination = new ArrayList<>(AppExtensionsKt.sizeOrDefault(transactions, 10));

        for (DogeTransaction it : (Iterable<DogeTransaction>) transactions) {
            // Each row is mapped with the same fiat and the same g.k(rate) value, and the output
            // keeps the input order and length.
            destination.add(HistoryMapper.toTransaction(it, fiat, (CoinRate) g.k(rate)));
        }

        return destination;
    }
}
