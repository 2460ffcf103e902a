/*
 * Declares Rx operations to read all TransactionInfo rows, look them up by hash, and insert a list
 * of them.
 */
package app.ton.db.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import app.ton.briverix.model.TransactionInfo;

public interface TransactionDao {
    Flowable<List<TransactionInfo>> getAll();

    Completable insertAll(List<TransactionInfo> transactions);

    Flowable<List<TransactionInfo>> findByTransactionHash(String transactionHash);
}
