/*
 * Hands out the BtcAddressDao that the database's stakeHistoryDao method returns, through
 * javax.inject's Provider interface.
 */
package app.database;

import app.db.btc.wallet.dao.BtcAddressDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class TokenDaoProvider3 implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public TokenDaoProvider3(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * get returns Object because the raw Provider type is implemented, though the value is either
     * a BtcAddressDao or nothing at all because it throws.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // The LumiDatabase is requested from databaseProvider each time.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        BtcAddressDao stakeHistoryDao = instance.stakeHistoryDao();
        Objects.requireNonNull(stakeHistoryDao, "Cannot return null from a non-@Nullable @Provides method");
        return stakeHistoryDao;
    }
}
