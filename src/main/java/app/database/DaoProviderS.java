/*
 * Dependency-injection provider returning the app.bnb.dao TransactionDao from the database's
 * limitDao() accessor, asking the injected database provider for the database on every get() call.
 */
package app.database;

import javax.inject.Provider;

import app.bnb.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class DaoProviderS implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public DaoProviderS(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        TransactionDao dao = database.limitDao();
        // get() never returns null: a null DAO raises NullPointerException at this check.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
