/*
 * Each get() call asks the injected provider for the database and returns its favoriteDao()
 * result, typed as RecordDao; nothing is kept between calls.
 */
package app.database;

import javax.inject.Provider;

import app.ton.db.dao.RecordDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class MarketDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public MarketDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        RecordDao favoriteDao = database.favoriteDao();
        // A null DAO throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(favoriteDao, "Cannot return null from a non-@Nullable @Provides method");
        return favoriteDao;
    }
}
