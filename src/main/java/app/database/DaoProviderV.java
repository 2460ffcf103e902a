package app.database;

import javax.inject.Provider;

import app.db.btc.wallet.dao.BtcTransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

/**
 * Supplies BtcTransactionDao from LumiDatabase.stakeDao on each get call.
 */
public final class DaoProviderV implements p0.a.a {
    public final p0.a.a<LumiDatabase> databaseProvider;

    public DaoProviderV(p0.a.a<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // p0.a.a
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        BtcTransactionDao dao = database.stakeDao();
        // Throws NullPointerException with this message when stakeDao returns null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
