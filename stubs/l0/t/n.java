/*
 * Stand-in under a shortened library name: Room's androidx.room.RxRoom as the project's files call it.
 * Maven Central serves room-rxjava2 2.0.0, whose createFlowable has no inTransaction flag: a query run
 * in a transaction is wrapped in RoomDatabase.runInTransaction here (see stubs/README.md).
 */
package l0.t;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import io.reactivex.Flowable;
import java.util.concurrent.Callable;

public final class n {
    private n() {
    }

    public static <T> Flowable<T> a(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        Callable<T> query = inTransaction ? () -> db.runInTransaction(callable) : callable;
        return RxRoom.createFlowable(db, tableNames, query);
    }
}
