/*
 * Each get() call obtains the database from the injected provider and returns its historyDao()
 * result, typed as StakeDao; no instance is cached here.
 */
package app.database;

import javax.inject.Provider;

import app.ton.db.dao.StakeDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class ExchangeDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public ExchangeDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        StakeDao historyDao = database.historyDao();
        // A null DAO throws NullPointerException with this message rather than reaching the
        // caller.
        Objects.requireNonNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
        return historyDao;
    }
}
