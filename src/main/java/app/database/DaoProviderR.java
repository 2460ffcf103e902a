package app.database;

import javax.inject.Provider;

import app.data.dao.InactiveWalletDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

/**
 * Supplies InactiveWalletDao from LumiDatabase.backupDao on each get call.
 */
public final class DaoProviderR implements p0.a.a {
    public final p0.a.a<LumiDatabase> databaseProvider;

    public DaoProviderR(p0.a.a<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // p0.a.a
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        InactiveWalletDao dao = database.marketDao();
        // Throws NullPointerException when backupDao returns null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
