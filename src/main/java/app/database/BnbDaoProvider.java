/*
 * Each get() call pulls the database from the injected provider and returns its walletsDao()
 * result, typed as the wallet storage TransactionDao; nothing is cached here.
 */
package app.database;

import javax.inject.Provider;

import app.wallet.storage.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class BnbDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public BnbDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        TransactionDao dappDao = database.walletsDao();
        // A null DAO throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(dappDao, "Cannot return null from a non-@Nullable @Provides method");
        return dappDao;
    }
}
