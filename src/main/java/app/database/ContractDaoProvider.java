/*
 * Hands out the ItemDao that the database's userDao method returns, as a javax.inject Provider
 * built on a Provider of LumiDatabase.
 */
package app.database;

import app.data.dao.ItemDao;

import com.dordeza.android.model.source.database.LumiDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class ContractDaoProvider implements Provider {
    public final Provider<LumiDatabase> databaseProvider;

    public ContractDaoProvider(Provider<LumiDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // The database is looked up through databaseProvider on every get call, not cached here.
        LumiDatabase instance = this.databaseProvider.get();
        r0.s.c.j.e(instance, "database");
        ItemDao userDao = instance.userDao();
        // If userDao gives null, a NullPointerException with this message is thrown in place of a
        // return.
        Objects.requireNonNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
        return userDao;
    }
}
