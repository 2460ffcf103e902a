package app.wallet.dao;

import io.reactivex.Flowable;
import io.reactivex.Completable;

import java.util.List;

import app.wallet.doge.DogeTransaction;

public interface TransactionDao {
    // Observes all transactions with a non-zero value, newest first.
    Flowable<List<DogeTransaction>> getAllTransactions();

    // Inserts the transactions, replacing existing rows on conflict.
    Completable insertAll(List<DogeTransaction> transactions);

    /**
     * Both arguments are matched with SQL equality, so a null address type matches no row.
     */
    Flowable<List<DogeTransaction>> getByHashAndType(String transaction_hash, String address_type);

}
