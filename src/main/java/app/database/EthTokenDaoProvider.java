/*
 * Hands out the BuyWalletNameDao that the database's proposalVoteDao method returns, through
 * javax.inject's Provider interface.
 */
package app.database;

import app.db.buy.BuyWalletNameDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class EthTokenDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public EthTokenDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * get has an Object return type because the class implements the raw Provider, but it either
     * returns the DAO or throws.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // databaseProvider is asked for the LumiDatabase on each call.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        BuyWalletNameDao proposalVoteDao = instance.proposalVoteDao();
        Objects.requireNonNull(proposalVoteDao, "Cannot return null from a non-@Nullable @Provides method");
        return proposalVoteDao;
    }
}
