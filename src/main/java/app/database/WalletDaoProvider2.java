/*
 * Supplies the TransactionDao that eosAccountDao returns on the LumiDatabase from the injected
 * provider, asking that provider for the database on each get call.
 */
package app.database;

import app.eos.account.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;
import r0.s.c.j;

public final class WalletDaoProvider2 implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public WalletDaoProvider2(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        LumiDatabase database = databaseProvider.get();
        j.e(database, "database");

        TransactionDao dao = database.eosAccountDao();
        // A null DAO is rejected with a NullPointerException carrying this message, so get never
        // returns null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
