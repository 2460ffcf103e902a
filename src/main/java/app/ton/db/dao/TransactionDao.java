package app.ton.db.dao;

import java.util.List;

import app.ton.briverix.model.TransactionInfo;

public interface TransactionDao {
    o0.b.g<List<TransactionInfo>> getAll();

    /**
     * Writes the whole list in one call; conflicting rows are replaced.
     */
    o0.b.b_2 insertAll(List<TransactionInfo> transactions);

    o0.b.g<List<TransactionInfo>> findByTransactionHash(String transactionHash);
}
