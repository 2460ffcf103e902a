/*
 * Each get() call fetches the database from the injected provider and returns its contactDao()
 * result, typed as the ton TransactionDao; nothing is cached here.
 */
package app.database;

import javax.inject.Provider;

import app.ton.db.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class BuyDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public BuyDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        TransactionDao contactDao = database.contactDao();
        // A null DAO raises NullPointerException with this message instead of being returned.
        Objects.requireNonNull(contactDao, "Cannot return null from a non-@Nullable @Provides method");
        return contactDao;
    }
}
