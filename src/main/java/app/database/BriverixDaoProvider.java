/*
 * Each get() call takes the database from the injected provider and returns its assetDao() result,
 * typed as AccountDao; no instance is kept here.
 */
package app.database;

import javax.inject.Provider;

import app.eos.account.dao.AccountDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class BriverixDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public BriverixDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        AccountDao assetDao = database.assetDao();
        // A null result throws NullPointerException with this message rather than being handed
        // out.
        Objects.requireNonNull(assetDao, "Cannot return null from a non-@Nullable @Provides method");
        return assetDao;
    }
}
