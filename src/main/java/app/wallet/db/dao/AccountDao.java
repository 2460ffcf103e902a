package app.wallet.db.dao;

import app.wallet.eth.storage.EthAccount;

import java.util.List;

/**
 * Inserts replace conflicting rows, and updateAlias matches every row with that account index.
 */
public interface AccountDao {
    o0.b.b_2 insertAccount(EthAccount account);

    o0.b.b_2 insertAccounts(List<EthAccount> accounts);

    o0.b.g<List<EthAccount>> getAccounts();

    o0.b.b_2 updateAlias(int accountIndex, String alias);
}
