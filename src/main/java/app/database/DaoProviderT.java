package app.database;

import javax.inject.Provider;

import app.data.dao.WalletDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

/**
 * Supplies app.data.dao.WalletDao from LumiDatabase.notificationDao on each get call.
 */
public final class DaoProviderT implements p0.a.a {
    public final p0.a.a<LumiDatabase> databaseProvider;

    public DaoProviderT(p0.a.a<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // p0.a.a
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        r0.s.c.j.e(database, "database");
        WalletDao dao = database.notificationDao();
        // Throws NullPointerException rather than returning a null DAO.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
