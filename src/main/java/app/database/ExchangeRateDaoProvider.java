/*
 * Supplies the WalletDao that bookmarkDao returns on the LumiDatabase from the injected provider,
 * fetching the database anew on each get call.
 */
package app.database;

import app.wallet.storage.dao.WalletDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;
import r0.s.c.j;

public final class ExchangeRateDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public ExchangeRateDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        LumiDatabase database = databaseProvider.get();
        j.e(database, "database");

        WalletDao dao = database.bookmarkDao();
        // If bookmarkDao yields null, get throws a NullPointerException with this message instead
        // of returning it.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
