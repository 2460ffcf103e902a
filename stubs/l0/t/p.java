/*
 * Stand-in under a shortened library name (see stubs/README.md): Room's androidx.room.SharedSQLiteStatement,
 * which the project's DAOs extend under this name: c() is createQuery, a() acquire, d(statement) release.
 */
package l0.t;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class p extends SharedSQLiteStatement {
    public p(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public l0.v.a.f a() {
        return l0.v.a.f.w(acquire());
    }

    public void d(l0.v.a.f statement) {
        release(statement.unwrap());
    }
}
