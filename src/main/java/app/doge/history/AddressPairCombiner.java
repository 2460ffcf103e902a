/*
 * Pairs the in and out address lists and trims each at a 100-address unused gap with
 * limitAddressGap. Argument order matters: the first list becomes inAddresses and the second
 * becomes outAddresses.
 */
package app.doge.history;

import java.util.List;

public final class AddressPairCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    /**
     * Needed only to pass to limitAddressGap.
     */
    public final TransactionHistoryFetcher fetcher;

    public AddressPairCombiner(TransactionHistoryFetcher transactionHistoryFetcher) {
        this.fetcher = transactionHistoryFetcher;
    }

    @Override
    public Object apply(Object o, Object o1) {
        List list = (List) o;
        List list2 = (List) o1;
        r0.s.c.j.e(list, "inAddresses");
        r0.s.c.j.e(list2, "outAddresses");
        return new TransactionHistoryFetcher.AddressPair(TransactionHistoryFetcher.limitAddressGap(this.fetcher, list), TransactionHistoryFetcher.limitAddressGap(this.fetcher, list2));
    }
}
