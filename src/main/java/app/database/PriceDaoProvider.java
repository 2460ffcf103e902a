/*
 * Hands out the CoinDao that the database's statusDao method returns, through javax.inject's
 * Provider interface.
 */
package app.database;

import app.market.cache.CoinDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class PriceDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public PriceDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * The result is typed Object under the raw Provider, yet get either returns a CoinDao or
     * throws.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // The database is fetched from databaseProvider again on each call.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        CoinDao statusDao = instance.statusDao();
        Objects.requireNonNull(statusDao, "Cannot return null from a non-@Nullable @Provides method");
        return statusDao;
    }
}
