package app.database;

import javax.inject.Provider;

import app.bnb.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

/**
 * Supplies app.bnb.dao.TransactionDao from LumiDatabase.limitDao on each get call.
 */
public final class DaoProviderS implements p0.a.a {
    public final p0.a.a<LumiDatabase> databaseProvider;

    public DaoProviderS(p0.a.a<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // p0.a.a
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        TransactionDao dao = database.limitDao();
        // A null result throws NullPointerException with this message.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
