/*
 * Each get() call takes the database from the injected provider and returns its logDao() result,
 * typed as BriverixInfoDao; no instance is stored here.
 */
package app.database;

import javax.inject.Provider;

import app.ton.db.dao.BriverixInfoDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class TokenDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public TokenDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        BriverixInfoDao logDao = database.logDao();
        // A null DAO throws NullPointerException with this message rather than reaching callers.
        Objects.requireNonNull(logDao, "Cannot return null from a non-@Nullable @Provides method");
        return logDao;
    }
}
