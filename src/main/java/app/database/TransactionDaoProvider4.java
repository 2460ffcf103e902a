/*
 * Hands out the NewsDao that the database's newsDao method returns, as a javax.inject Provider.
 */
package app.database;

import app.market.cache.NewsDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class TransactionDaoProvider4 implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public TransactionDaoProvider4(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The database is not stored; databaseProvider is asked for it on every get call.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        NewsDao newsDao = instance.newsDao();
        // A null NewsDao throws NullPointerException here in place of being handed out.
        Objects.requireNonNull(newsDao, "Cannot return null from a non-@Nullable @Provides method");
        return newsDao;
    }
}
