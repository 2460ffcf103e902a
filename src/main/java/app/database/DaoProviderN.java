package app.database;

import javax.inject.Provider;

import app.db.exchange.ExchangeWalletNameStore;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

/**
 * Supplies ExchangeWalletNameStore via LumiDatabase.networkDao each time get runs.
 */
public final class DaoProviderN implements p0.a.a {
    public final p0.a.a<LumiDatabase> databaseProvider;

    public DaoProviderN(p0.a.a<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // p0.a.a
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        ExchangeWalletNameStore dao = database.networkDao();
        // Fails with NullPointerException rather than handing a null DAO to callers.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
