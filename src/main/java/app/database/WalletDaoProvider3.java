/*
 * Hands out the AssetDao that LumiDatabase.transferDao() returns, pulling the database from the
 * injected provider each time get is called.
 */
package app.database;

import javax.inject.Provider;

import app.wallet.db.dao.AssetDao;
import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

public final class WalletDaoProvider3 implements javax.inject.Provider {
    public final javax.inject.Provider<LumiDatabase> databaseProvider;

    public WalletDaoProvider3(javax.inject.Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        LumiDatabase database = this.databaseProvider.get();
        AssetDao assetDao = database.transferDao();
        // A null result throws a NullPointerException with this message instead of being returned.
        Objects.requireNonNull(assetDao, "Cannot return null from a non-@Nullable @Provides method");
        return assetDao;
    }
}
