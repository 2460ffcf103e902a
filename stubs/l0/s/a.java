/*
 * Static holder under a shortened library name: Room's androidx.room.util.CursorUtil as the
 * project's generated DAO code calls it (see stubs/README.md).
 */
package l0.s;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class a {
    private a() {
    }

    public static int h(Cursor cursor, String column) {
        return CursorUtil.getColumnIndex(cursor, column);
    }

    public static int i(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }
}
