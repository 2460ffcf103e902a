/*
 * Dependency-injection provider returning the app.bch.dao TransactionDao from the database's
 * sessionDao() accessor, asking the injected database provider for the database on every get()
 * call.
 */
package app.database;

import javax.inject.Provider;

import app.bch.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class DaoProviderO implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public DaoProviderO(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        TransactionDao dao = database.sessionDao();
        // get() never returns null: a null DAO raises NullPointerException at this check.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
