/*
 * Supplies the ExchangeDao returned by LumiDatabase.cacheSettingDao() through the javax.inject
 * Provider interface, so injection code can request it on demand.
 */
package app.database;

import app.exchange.dao.ExchangeDao;
import com.dordeza.android.model.source.database.LumiDatabase;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AddressDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public AddressDaoProvider(Provider<LumiDatabase> provider) {
        databaseProvider = provider;
    }

    @Override
    public Object get() {
        // Nothing is cached here: each get() asks databaseProvider for the database again, then
        // fails fast with the @Provides message if the DAO comes back null.
        LumiDatabase lumiDatabase = databaseProvider.get();
        Intrinsics.checkNotNullParameter(lumiDatabase, "database");
        ExchangeDao cacheSettingDao = lumiDatabase.cacheSettingDao();
        Objects.requireNonNull(cacheSettingDao, "Cannot return null from a non-@Nullable @Provides method");
        return cacheSettingDao;
    }
}
