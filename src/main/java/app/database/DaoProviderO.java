package app.database;

import javax.inject.Provider;

import app.bch.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

/**
 * Supplies app.bch.dao.TransactionDao from LumiDatabase.sessionDao on each get call.
 */
public final class DaoProviderO implements p0.a.a {
    public final p0.a.a<LumiDatabase> databaseProvider;

    public DaoProviderO(p0.a.a<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // p0.a.a
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        TransactionDao dao = database.sessionDao();
        // A null DAO ends in NullPointerException, not a null result.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
