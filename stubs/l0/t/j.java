/*
 * Stand-in under a shortened library name (see stubs/README.md): Room's androidx.room.RoomDatabase,
 * which the project's database extends and its DAOs take under this name. The short members hand on
 * to the real ones.
 */
package l0.t;

import androidx.room.RoomDatabase;

public abstract class j extends RoomDatabase {
    public void a() {
        assertNotMainThread();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void g() {
        beginTransaction();
    }

    public void h() {
        endTransaction();
    }

    public void k() {
        setTransactionSuccessful();
    }
}
