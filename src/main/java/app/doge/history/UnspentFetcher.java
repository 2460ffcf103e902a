/*
 * Saves a received transaction list through the gateway and ignores save failures, so the
 * surrounding stream still completes.
 */
package app.doge.history;

import java.util.List;

public final class UnspentFetcher<T, R> implements o0.b.d0.j {
    public final TransactionHistoryFetcher fetcher;

    public UnspentFetcher(TransactionHistoryFetcher transactionHistoryFetcher) {
        this.fetcher = transactionHistoryFetcher;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        r0.s.c.j.e(list, "it");
        return this.fetcher.dogeGateway.saveTransactions(list).onErrorComplete();
    }
}
