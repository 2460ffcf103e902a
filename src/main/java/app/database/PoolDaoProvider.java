/*
 * Each get() call retrieves the database from the injected provider and returns its balanceDao()
 * result, typed as ContactDao; no instance is cached here.
 */
package app.database;

import javax.inject.Provider;

import app.eos.account.dao.ContactDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class PoolDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public PoolDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        ContactDao balanceDao = database.balanceDao();
        // A null DAO throws NullPointerException with this message rather than being injected.
        Objects.requireNonNull(balanceDao, "Cannot return null from a non-@Nullable @Provides method");
        return balanceDao;
    }
}
