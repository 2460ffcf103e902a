package app.eos.account.dao;

import app.eos.db.model.EosTransaction;

import java.util.List;

/**
 * Reads and writes EosTransaction lists; the sequence is passed as text.
 */
public interface TransactionDao {
    o0.b.g<List<EosTransaction>> getAllTransactions();

    o0.b.g<List<EosTransaction>> findByIdAndSeq(String id,String seq);

    o0.b.b_2 insertTransactions(List<EosTransaction> items);
}
