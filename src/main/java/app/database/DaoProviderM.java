/*
 * Dependency-injection provider that returns the AssetDao from the database's deviceDao()
 * accessor, asking the injected database provider for the database on every get() call.
 */
package app.database;

import javax.inject.Provider;

import app.data.dao.AssetDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class DaoProviderM implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public DaoProviderM(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        AssetDao dao = database.deviceDao();
        // get() never returns null: a null DAO raises NullPointerException at this check.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
