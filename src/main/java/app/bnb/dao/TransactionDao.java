package app.bnb.dao;

import java.util.List;

import o0.b.g;
import wallet.store.bnb.BnbTransaction;

// Data access for the bnb_transactions table.
public interface TransactionDao {

    /**
     * Lists rows whose value is not '0', newest date first.
     */
    g<List<BnbTransaction>> observeTransactions();

    /**
     * A row conflicting with a stored one replaces it.
     */
    o0.b.b_2 insertTransactions(List<BnbTransaction> transaction);

    g<List<BnbTransaction>> observeTransactionsByHash(String transactionHash);

}
