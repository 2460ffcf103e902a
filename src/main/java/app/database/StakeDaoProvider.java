/*
 * Each get() call pulls the database from the injected provider and returns its
 * bnbTransactionDao() result, typed as ElbeVikListDao; nothing is cached between calls.
 */
package app.database;

import javax.inject.Provider;

import app.eos.account.dao.ElbeVikListDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class StakeDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public StakeDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        ElbeVikListDao bnbTransactionDao = database.bnbTransactionDao();
        // A null DAO raises NullPointerException with this message instead of being returned.
        Objects.requireNonNull(bnbTransactionDao, "Cannot return null from a non-@Nullable @Provides method");
        return bnbTransactionDao;
    }
}
