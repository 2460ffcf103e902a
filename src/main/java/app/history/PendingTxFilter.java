package app.history;

import app.wallet.sell2.SellTransaction;
import app.wallet.sell2.TransactionStatus;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/* Keeps only sell transactions that have reached a final status. */
public final class PendingTxFilter<T, R> implements o0.b.d0.j {
    public static final PendingTxFilter INSTANCE = new PendingTxFilter<>();

    @Override
    public Object apply(Object obj) {
        List transactions = (List) obj;
        ArrayList finished = b.b.b.a.a.j0(transactions, "txs");
        Iterator it = transactions.iterator();
        while (true) {
            boolean matches = true;
            if (it.hasNext()) {
                Object next = it.next();
                TransactionStatus transactionStatus = ((SellTransaction) next).status;
                // APPROVED, DECLINED and REFUNDED count as final, and any other status, null
                // included, is left out. Input order is kept, and a non-SellTransaction element
                // throws ClassCastException.
                if (!(transactionStatus == TransactionStatus.APPROVED || transactionStatus == TransactionStatus.DECLINED || transactionStatus == TransactionStatus.REFUNDED)) {
                    matches = false;
                }
                if (matches) {
                    finished.add(next);
                }
            } else {
                return finished;
            }
        }
    }
}
