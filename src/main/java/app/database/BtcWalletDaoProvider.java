/*
 * Hands out the TransactionDao that the database's voteDao method returns, through javax.inject's
 * Provider interface.
 */
package app.database;

import app.btc.db.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class BtcWalletDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public BtcWalletDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * get is declared to return Object under the raw Provider type, but it either returns the
     * TransactionDao or throws.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // The LumiDatabase is requested from databaseProvider anew on each call.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        TransactionDao voteDao = instance.voteDao();
        Objects.requireNonNull(voteDao, "Cannot return null from a non-@Nullable @Provides method");
        return voteDao;
    }
}
