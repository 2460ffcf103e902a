/*
 * Hands out the RateDao that the database's syncDao method returns, as a javax.inject Provider, so
 * code that is injected with it never needs to hold the LumiDatabase itself.
 */
package app.database;

import app.market.cache.RateDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressDaoProvider2 implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public AddressDaoProvider2(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The database is fetched again from databaseProvider on every get call instead of being
        // kept in a field.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        RateDao syncDao = instance.syncDao();
        // A null from syncDao throws NullPointerException with this message rather than being
        // returned.
        Objects.requireNonNull(syncDao, "Cannot return null from a non-@Nullable @Provides method");
        return syncDao;
    }
}
