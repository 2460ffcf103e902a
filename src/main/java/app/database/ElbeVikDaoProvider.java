/*
 * Supplies a TokenDao taken from the LumiDatabase that the injected provider returns, asking that
 * provider for the database again on every get call.
 */
package app.database;

import app.wallet.db.dao.TokenDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;
import r0.s.c.j;

public final class ElbeVikDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public ElbeVikDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        LumiDatabase database = databaseProvider.get();
        j.e(database, "database");

        TokenDao dao = database.tokenDao();
        // A null DAO becomes a NullPointerException carrying this message, so get never returns
        // null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
