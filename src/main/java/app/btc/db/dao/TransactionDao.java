package app.btc.db.dao;

import java.util.List;

import app.brilenor.storage.entity.BtcvTransactionEntity;
import o0.b.b_2;
import o0.b.g;

/**
 * Reads and writes rows of the btcv_transactions table.
 */
public interface TransactionDao {

    b_2 insertTransactions(List<BtcvTransactionEntity> txs);

    g<List<BtcvTransactionEntity>> getAllTransactions();

}
