/*
 * Packs four lists into one TransactionHistoryRepository.TransactionGroups so a single object can
 * flow on to HistoryListMapper. Arguments are taken positionally as crypto transactions, buys,
 * sells and exchanges and passed to the TransactionGroups constructor in that same order.
 */
package app.history;

import java.util.List;

public final class TransactionsCombiner<T1, T2, T3, T4, R> implements io.reactivex.functions.Function4 {
    public static final TransactionsCombiner INSTANCE = new TransactionsCombiner<>();

    @Override // io.reactivex.functions.Function4
    public Object apply(Object transactionsObj, Object buyObj, Object sellObj, Object exchangesObj) {
        // Each argument is cast to List, so a non-list value throws ClassCastException before
        // construction.
        List transactions = (List) transactionsObj;
        List buyTrans = (List) buyObj;
        List sellTrans = (List) sellObj;
        List exchanges = (List) exchangesObj;
        r0.s.c.j.e(transactions, "transactions");
        r0.s.c.j.e(buyTrans, "buyTrans");
        r0.s.c.j.e(sellTrans, "sellTrans");
        r0.s.c.j.e(exchanges, "exchanges");
        return new TransactionHistoryRepository.TransactionGroups(transactions, buyTrans, sellTrans, exchanges);
    }
}
