/*
 * Joins two transaction lists into a new list holding all of the first followed by all of the
 * second, without removing duplicates; FetchExchangeTransactionUseCase uses its single INSTANCE to
 * append later pages to earlier ones.
 */
package app.exchange.transactions;

import app.exchange2.ExchangeTransaction;
import java.util.ArrayList;
import java.util.List;
import r0.s.c.j;

public final class TransactionMerger<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final TransactionMerger INSTANCE = new TransactionMerger();

    public final Object apply(Object obj, Object obj2) {
        List<ExchangeTransaction> list = (List) obj;
        List<ExchangeTransaction> list2 = (List) obj2;
        j.e(list, "list1");
        j.e(list2, "list2");
        List arrayList = new ArrayList();
        arrayList.addAll(list);
        arrayList.addAll(list2);
        return arrayList;
    }
}
