/*
 * Hands out the WalletDao that the database's voteHistoryDao method returns, through
 * javax.inject's Provider interface, using the LumiDatabase supplied by the wrapped
 * databaseProvider.
 */
package app.database;

import app.btc.db.dao.WalletDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class BtcTransactionDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public BtcTransactionDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each get call asks databaseProvider again; whether it returns the same database every
        // time is up to that provider.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        WalletDao voteHistoryDao = instance.voteHistoryDao();
        // A null DAO stops here with a NullPointerException and is never returned.
        Objects.requireNonNull(voteHistoryDao, "Cannot return null from a non-@Nullable @Provides method");
        return voteHistoryDao;
    }
}
