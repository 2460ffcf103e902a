package app.wallet.storage.dao;

import java.util.List;

import app.wallet.xdc.XdcTransaction;
import o0.b.g;

/**
 * Shared by the DAO methods below; comments on the implementing class carry the column and binding
 * rules.
 */
public interface TransactionDao {

    /**
     * Only rows whose value text is not '0', newest first.
     */
    g<List<XdcTransaction>> observeAll();

    o0.b.b_2 insert(List<XdcTransaction> transactions);

    g<List<XdcTransaction>> findByHashAndAccount(String transactionHash, int accountIndex);
}
