package app.bch.dao;

import java.util.List;

import app.bch.storage.entity.BchTransactionEntity;
import o0.b.g;

public interface TransactionDao {
    g<List<BchTransactionEntity>> getTransactions();

    o0.b.b_2 insertTransactions(List<BchTransactionEntity> transactionEntities);

    /**
     * Returns a list; empty when no stored row has the hash.
     */
    g<List<BchTransactionEntity>> getTransactionByHash(final String hash);
}
