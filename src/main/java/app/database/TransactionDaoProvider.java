/*
 * Supplies the RecordDao returned by LumiDatabase.backupDao() as a javax.inject Provider,
 * resolving the database on each call.
 */
package app.database;

import app.data.dao.RecordDao;
import com.dordeza.android.model.source.database.LumiDatabase;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public TransactionDaoProvider(Provider<LumiDatabase> provider) {
        databaseProvider = provider;
    }

    @Override
    public Object get() {
        // A null database or a null DAO throws here instead of reaching the caller, and nothing is
        // cached between calls.
        LumiDatabase lumiDatabase = databaseProvider.get();
        Intrinsics.checkNotNullParameter(lumiDatabase, "database");
        RecordDao backupDao = lumiDatabase.backupDao();
        Objects.requireNonNull(backupDao, "Cannot return null from a non-@Nullable @Provides method");
        return backupDao;
    }
}
