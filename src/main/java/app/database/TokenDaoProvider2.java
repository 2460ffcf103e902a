/*
 * Supplies the AccountDao that ethAccountDao returns on the LumiDatabase from the injected
 * provider, asking that provider for the database on each get call.
 */
package app.database;

import app.wallet.db.dao.AccountDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;
import r0.s.c.j;

public final class TokenDaoProvider2 implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public TokenDaoProvider2(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        LumiDatabase database = databaseProvider.get();
        j.e(database, "database");

        AccountDao dao = database.ethAccountDao();
        // A null result ends here in a NullPointerException with this message, so callers never
        // receive null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
