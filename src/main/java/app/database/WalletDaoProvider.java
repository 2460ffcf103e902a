/*
 * Each get() call obtains the database from the injected provider and returns its addressBookDao()
 * result, typed as the wallet TransactionDao; no instance is kept between calls.
 */
package app.database;

import javax.inject.Provider;

import app.wallet.dao.TransactionDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class WalletDaoProvider implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public WalletDaoProvider(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        TransactionDao addressBookDao = database.addressBookDao();
        // A null DAO raises NullPointerException with this message rather than being handed to the
        // caller.
        Objects.requireNonNull(addressBookDao, "Cannot return null from a non-@Nullable @Provides method");
        return addressBookDao;
    }
}
