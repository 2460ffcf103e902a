/*
 * Declares reading buy transactions as a stream of lists and saving a batch of them as a deferred
 * write.
 */
package app.db.buy;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.buy.transactions.BuyTransaction;


public interface BuyTransactionDao {
    Flowable<List<BuyTransaction>> getAll();

    Completable insertAll(List<BuyTransaction> transactions);
}
