/*
 * Declares the transaction store: two reactive reads that return lists of transactions, either all
 * of them or those matching a hash, and a Completable that inserts a batch.
 */
package app.bch.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.bch.storage.entity.BchTransactionEntity;

public interface TransactionDao {
    Flowable<List<BchTransactionEntity>> getTransactions();

    Completable insertTransactions(List<BchTransactionEntity> transactionEntities);

    Flowable<List<BchTransactionEntity>> getTransactionByHash(final String hash);
}
