/*
 * Injection provider yielding the ExchangeWalletNameStore exposed by the database's networkDao()
 * accessor; the database itself is fetched from the wrapped provider each time get() runs.
 */
package app.database;

import javax.inject.Provider;

import app.db.exchange.ExchangeWalletNameStore;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class DaoProviderN implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public DaoProviderN(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        ExchangeWalletNameStore dao = database.networkDao();
        // A null store stops here with NullPointerException instead of reaching the caller.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
