package app.database;

import javax.inject.Provider;

import app.bnb.dao.WalletDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

/**
 * Supplies app.bnb.dao.WalletDao from LumiDatabase.limitHistoryDao on each get call.
 */
public final class DaoProviderU implements p0.a.a {
    public final p0.a.a<LumiDatabase> databaseProvider;

    public DaoProviderU(p0.a.a<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // p0.a.a
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        WalletDao dao = database.limitHistoryDao();
        // A null DAO throws NullPointerException instead of being returned.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
