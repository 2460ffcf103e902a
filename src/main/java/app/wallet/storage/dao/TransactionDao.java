/*
 * Declares reactive access to stored transactions: an observable stream of all rows, a batch
 * insert, and a lookup by hash and account.
 */
package app.wallet.storage.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.wallet.xdc.XdcTransaction;

public interface TransactionDao {

    Flowable<List<XdcTransaction>> observeAll();

    Completable insert(List<XdcTransaction> transactions);

    Flowable<List<XdcTransaction>> findByHashAndAccount(String transactionHash, int accountIndex);
}
