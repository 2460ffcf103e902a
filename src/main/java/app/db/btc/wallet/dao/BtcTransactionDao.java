/*
 * Declares reactive reads of stored BtcTransaction rows, as Flowable lists, and one Completable
 * that saves a batch of transactions.
 */
package app.db.btc.wallet.dao;

import java.util.List;

import wallet.store.btc.BtcTransaction;
import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface BtcTransactionDao {

	Flowable<List<BtcTransaction>> observeAll();

	Completable insertTransactions(List<BtcTransaction> transactions);

	Flowable<List<BtcTransaction>> observeByHashAndType(String transactionHash, String addressType);

}
