/*
 * Hands out the EthTransactionDao that LumiDatabase.transactionDao() returns, fetching the
 * database from the injected provider on every get call, so each call asks that provider again.
 */
package app.database;

import javax.inject.Provider;

import app.wallet.db.dao.EthTransactionDao;
import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class AccountDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public AccountDaoProvider(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        EthTransactionDao ethTransactionDao = database.transactionDao();
        // A null DAO throws a NullPointerException with this message instead of being returned.
        Objects.requireNonNull(ethTransactionDao, "Cannot return null from a non-@Nullable @Provides method");
        return ethTransactionDao;
    }
}
