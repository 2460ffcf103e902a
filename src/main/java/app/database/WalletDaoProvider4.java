/*
 * Hands out the BlockDao that the database's pendingDao method returns, through javax.inject's
 * Provider interface.
 */
package app.database;

import app.market.cache.BlockDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class WalletDaoProvider4 implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public WalletDaoProvider4(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call fetches the LumiDatabase from databaseProvider again; which instance comes
        // back is that provider's choice.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        BlockDao pendingDao = instance.pendingDao();
        // A null from pendingDao throws NullPointerException rather than being returned.
        Objects.requireNonNull(pendingDao, "Cannot return null from a non-@Nullable @Provides method");
        return pendingDao;
    }
}
