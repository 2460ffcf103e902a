/*
 * Map step of observeTokens. From a converted transaction list, it keeps the first entry whose
 * hash passes the r0.s.c.j.a check against the hash given at construction.
 */
package app.ethereum.wallet.repository;

import app.wallet.model2.EthTransaction;
import app.wallet.model2.Optional;

import java.util.Iterator;
import java.util.List;

import o0.b.d0.j;

public final class FindTransactionByHash<T, R> implements j {
    public final String hash;

    public FindTransactionByHash(String hash) {
        this.hash = hash;
    }

    public final R apply(Object value) {
        List<EthTransaction> transactions = (List) value;
        r0.s.c.j.e(transactions, "transactions");
        Iterator i = transactions.iterator();
        EthTransaction it = null;
        // The scan stops at the first passing entry, and later entries are not examined. An empty
        // list, or no passing entry, leaves it null, giving an Optional that wraps null.
        while (true) {
            if (i.hasNext()) {
                EthTransaction tmp = (EthTransaction) i.next();
                if (r0.s.c.j.a(tmp.hash, hash)) {
                    it = tmp;
                    break;
                }
            } else {
                break;
            }

        }
        return (R) new Optional(it);
    }
}
