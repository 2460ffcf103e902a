/*
 * Stand-in under a shortened library name (see stubs/README.md): Room's
 * androidx.room.EntityDeletionOrUpdateAdapter, which the project's DAOs extend under this name: c() is
 * createQuery, e(statement, value) bind, f(value) handle, a() acquire, d(statement) release.
 */
package l0.t;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class e<T> extends EntityDeletionOrUpdateAdapter<T> {
    public e(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(l0.v.a.f statement, T value);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        e(l0.v.a.f.w(statement), value);
    }

    public int f(T value) {
        return handle(value);
    }

    public l0.v.a.f a() {
        return l0.v.a.f.w(acquire());
    }

    public void d(l0.v.a.f statement) {
        release(statement.unwrap());
    }
}
