/*
 * Declares a stream of all EosTransaction rows, a lookup by id and sequence text, and a batch
 * insert, all as deferred Rx types.
 */
package app.eos.account.dao;

import app.eos.db.model.EosTransaction;

import java.util.List;

public interface TransactionDao {
    io.reactivex.Flowable<List<EosTransaction>> getAllTransactions();

    io.reactivex.Flowable<List<EosTransaction>> findByIdAndSeq(String id,String seq);

    io.reactivex.Completable insertTransactions(List<EosTransaction> items);
}
