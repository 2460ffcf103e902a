/*
 * Declares the bnb_transactions operations: two Flowable list streams, one filtered by a hash
 * string, and a Completable that writes a whole list.
 */
package app.bnb.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import wallet.store.bnb.BnbTransaction;

// Data access for the bnb_transactions table.
public interface TransactionDao {

    Flowable<List<BnbTransaction>> observeTransactions();

    Completable insertTransactions(List<BnbTransaction> transaction);

    Flowable<List<BnbTransaction>> observeTransactionsByHash(String transactionHash);

}
