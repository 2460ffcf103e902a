/*
 * Each get() call gets the database from the injected provider and returns its accountDao()
 * result, typed as WalletDao; nothing is cached here.
 */
package app.database;

import javax.inject.Provider;

import app.wallet.dao.WalletDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class TransactionDaoProvider2 implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public TransactionDaoProvider2(javax.inject.Provider<LumiDatabase> provider) {
        this.databaseProvider = provider;
    }

    @Override
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        WalletDao accountDao = database.accountDao();
        // A null DAO throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(accountDao, "Cannot return null from a non-@Nullable @Provides method");
        return accountDao;
    }
}
