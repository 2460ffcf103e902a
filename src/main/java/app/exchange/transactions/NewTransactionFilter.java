/*
 * Holds the remote transaction list from construction. When given the stored transactions, it
 * returns a new list of the remote entries worth saving, in remote order.
 */
package app.exchange.transactions;

import app.exchange2.ExchangeTransaction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import r0.s.c.j;
import io.reactivex.functions.Function;

public final class NewTransactionFilter<T, R> implements o0.b.d0.j {
    public final List remoteTransactions;

    public NewTransactionFilter(List list) {
        super();
        this.remoteTransactions = list;
    }

    // Keeps the remote transactions that are not stored yet or differ from their stored copy.
    public final Object apply(Object obj) {
        List<ExchangeTransaction> list = (List) obj;
        j.e(list, "dbTransactions");
        Iterable<Object> iterable = this.remoteTransactions;
        j.d(iterable, "remoteTransactions");
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            ExchangeTransaction remote = (ExchangeTransaction) next;
            ExchangeTransaction stored = null;
            // A linear search finds the first stored entry whose id passes j.a against the remote
            // id; any later stored entry with the same id is ignored.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ExchangeTransaction candidate = (ExchangeTransaction) it.next();
                if (j.a(candidate.id, remote.id)) {
                    stored = candidate;
                    break;
                }
            }
            boolean changed = true;
            if (stored != null) {
                String payInHash = stored.payInHash;
                // A matched entry counts as changed if its stored payInHash is null or empty, if
                // status != the remote status, or if payOutHash fails j.a. For example, a remote
                // entry with the same status and payOutHash as its stored copy, where the stored
                // payInHash is set, is dropped.
                changed = payInHash == null || payInHash.length() == 0
                        || stored.status != remote.status
                        || !j.a(stored.payOutHash, remote.payOutHash);
            }
            if (changed) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
