/*
 * Declares two reactive operations on stored transactions: a batch insert and a list that updates
 * itself.
 */
package app.btc.db.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.brilenor.storage.entity.BtcvTransactionEntity;

public interface TransactionDao {

    Completable insertTransactions(List<BtcvTransactionEntity> txs);

    Flowable<List<BtcvTransactionEntity>> getAllTransactions();

}
