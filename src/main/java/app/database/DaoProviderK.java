/*
 * Dependency-injection provider that returns the AccountDao2 from the database's walletDao()
 * accessor, asking the injected database provider for the database on every get() call.
 */
package app.database;

import javax.inject.Provider;

import app.wallet.db.dao.AccountDao2;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class DaoProviderK implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public DaoProviderK(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        AccountDao2 dao = database.walletDao();
        // A null DAO fails here with NullPointerException, so get() never hands out null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
