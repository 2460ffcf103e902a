/*
 * Hands out the ProfileDao that the database's settingsDao method returns, as a javax.inject
 * Provider.
 */
package app.database;

import app.data.dao.ProfileDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class LimitDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public LimitDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The database comes fresh from databaseProvider on each get call; whether that is a
        // shared instance depends on that provider.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        ProfileDao settingsDao = instance.settingsDao();
        // A null settingsDao throws NullPointerException here rather than reaching callers.
        Objects.requireNonNull(settingsDao, "Cannot return null from a non-@Nullable @Provides method");
        return settingsDao;
    }
}
