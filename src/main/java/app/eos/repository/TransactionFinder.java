/*
 * Picks one transaction out of the mapped list for observeTransaction, matching both its
 * transaction id and its global action sequence.
 */
package app.eos.repository;

import app.wallet.model2.EosTransaction;
import app.wallet.model2.Optional;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionFinder<T, R> implements Function<List<EosTransaction>, Optional<EosTransaction>> {
    public final String $id;
    public final BigInteger $actionSeq;

    @Override
    public Optional<EosTransaction> apply(List<EosTransaction> transactions) {
        EosTransaction found;
        Iterator<EosTransaction> it = transactions.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            EosTransaction eosTransaction = it.next();
            // Both values must match, and BigInteger equality compares numeric value. The first
            // match wins, and no match leaves found null, which gives an Optional holding null.
            if (Intrinsics.areEqual(eosTransaction.transactionId, this.$id) && Intrinsics.areEqual(eosTransaction.globalActionSeq, this.$actionSeq)) {
                found = eosTransaction;
                break;
            }
        }
        return new Optional<>(found);
    }

    public TransactionFinder(String id, BigInteger actionSeq) {
        this.$id = id;
        this.$actionSeq = actionSeq;
    }
}
