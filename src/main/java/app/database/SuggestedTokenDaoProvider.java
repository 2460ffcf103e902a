/*
 * Hands out the BuyTransactionDao that the database's proposalDao method returns, as a
 * javax.inject Provider over a Provider of LumiDatabase.
 */
package app.database;

import app.db.buy.BuyTransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class SuggestedTokenDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public SuggestedTokenDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Every get call goes back to databaseProvider for the database instead of keeping one.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        BuyTransactionDao proposalDao = instance.proposalDao();
        // A null proposalDao fails fast with a NullPointerException carrying this message.
        Objects.requireNonNull(proposalDao, "Cannot return null from a non-@Nullable @Provides method");
        return proposalDao;
    }
}
