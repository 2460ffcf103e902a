/*
 * Stand-in under a shortened library name: Room's androidx.room.util.DBUtil as the project's files
 * call it (as l0.t.s.b_2). Each member hands the call on to the real Room (see stubs/README.md).
 */
package l0.t.s;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class b_2 {
    private b_2() {
    }

    public static Cursor a(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
