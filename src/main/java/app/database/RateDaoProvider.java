/*
 * Supplies the SuggestedTokenDao returned by LumiDatabase.rateDao() as a javax.inject Provider,
 * resolving the database on each call.
 */
package app.database;

import app.data.dao.SuggestedTokenDao;
import com.dordeza.android.model.source.database.LumiDatabase;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class RateDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public RateDaoProvider(Provider<LumiDatabase> provider) {
        databaseProvider = provider;
    }

    @Override
    public Object get() {
        // A null database or a null DAO throws here instead of reaching the caller, and the DAO is
        // fetched again on every get().
        LumiDatabase lumiDatabase = databaseProvider.get();
        Intrinsics.checkNotNullParameter(lumiDatabase, "database");
        SuggestedTokenDao rateDao = lumiDatabase.rateDao();
        Objects.requireNonNull(rateDao, "Cannot return null from a non-@Nullable @Provides method");
        return rateDao;
    }
}
