package app.wallet.dao;

import java.util.List;

import app.wallet.doge.DogeTransaction;
import o0.b.g;

public interface TransactionDao {
    // Observes all transactions with a non-zero value, newest first.
    g<List<DogeTransaction>> getAllTransactions();

    // Inserts the transactions, replacing existing rows on conflict.
    o0.b.b_2 insertAll(List<DogeTransaction> transactions);

    /**
     * Both arguments are matched with SQL equality, so a null address type matches no row.
     */
    g<List<DogeTransaction>> getByHashAndType(String transaction_hash, String address_type);

}
