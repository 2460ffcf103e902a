package app.eos.account.dao;

import app.eos.db.model.EosAccount;

import java.util.List;

public interface AccountDao {

    /**
     * Applies one sorting value to every account row, not to a single account.
     */
    o0.b.b_2 setSorting(int sorting);

    o0.b.b_2 update(EosAccount account);

    o0.b.g<List<EosAccount>> getAccounts();

    o0.b.b_2 insert(EosAccount account);

    o0.b.b_2 updateBalance(String name, String balance);

    /**
     * Also applies to every account row at once.
     */
    o0.b.b_2 setHidden(boolean hidden);

    o0.b.b_2 updateLastSyncTime(String name, long lastSyncTime);
}
