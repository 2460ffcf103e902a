/*
 * Stand-in under a shortened library name (see stubs/README.md): Room's androidx.room.EntityInsertionAdapter,
 * which the project's DAOs extend under this name: c() is createQuery, e(statement, value) bind,
 * g(value) insert, f(values) insert of a list.
 */
package l0.t;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class f<T> extends EntityInsertionAdapter<T> {
    public f(RoomDatabase database) {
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

    public void g(T value) {
        insert(value);
    }

    public void f(Iterable<? extends T> values) {
        insert(values);
    }
}
