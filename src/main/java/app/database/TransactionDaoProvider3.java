/*
 * Supplies the TransferRequestDao that eosKeyDao returns on the LumiDatabase from the injected
 * provider, fetching the database again on every get call.
 */
package app.database;

import app.eos.account.dao.TransferRequestDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;
import r0.s.c.j;

public final class TransactionDaoProvider3 implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public TransactionDaoProvider3(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        LumiDatabase database = databaseProvider.get();
        j.e(database, "database");

        TransferRequestDao dao = database.eosKeyDao();
        // If eosKeyDao returns null, get throws a NullPointerException with this message rather
        // than returning it.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
