/*
 * Supplies the RateDao returned by LumiDatabase.ledgerDao() as a javax.inject Provider, resolving
 * the database lazily on each call.
 */
package app.database;

import app.data.dao.RateDao;
import com.dordeza.android.model.source.database.LumiDatabase;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public AssetDaoProvider(Provider<LumiDatabase> provider) {
        databaseProvider = provider;
    }

    @Override
    public Object get() {
        // A null database or a null DAO stops here with an exception rather than reaching the
        // caller, and no result is kept between calls.
        LumiDatabase lumiDatabase = databaseProvider.get();
        Intrinsics.checkNotNullParameter(lumiDatabase, "database");
        RateDao ledgerDao = lumiDatabase.ledgerDao();
        Objects.requireNonNull(ledgerDao, "Cannot return null from a non-@Nullable @Provides method");
        return ledgerDao;
    }
}
