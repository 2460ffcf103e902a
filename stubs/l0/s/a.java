/*
 * Stand-in under a shortened library name: Room's androidx.room.util.CursorUtil as the generated DAO
 * code calls it. Each member hands the call on to the real Room (see stubs/README.md).
 */
package l0.s;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class a {
    private a() {
    }

    public static int h(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int i(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
