/*
 * Dependency-injection provider returning the app.bnb.dao WalletDao from the database's
 * limitHistoryDao() accessor, asking the injected database provider for the database on every
 * get() call.
 */
package app.database;

import javax.inject.Provider;

import app.bnb.dao.WalletDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class DaoProviderU implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public DaoProviderU(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        WalletDao dao = database.limitHistoryDao();
        // get() never returns null: a null DAO raises NullPointerException at this check.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
