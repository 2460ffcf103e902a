/*
 * Stand-in under a shortened library name (see stubs/README.md): Room's androidx.room.RoomSQLiteQuery
 * (final in Room, so held here and handed on): h(sql, count) acquire, m/E/a0/J the binds, release().
 */
package l0.t;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class l implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private l(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static l h(String sql, int argumentCount) {
        return new l(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void m(int index, String value) {
        query.bindString(index, value);
    }

    public void E(int index, long value) {
        query.bindLong(index, value);
    }

    public void a0(int index) {
        query.bindNull(index);
    }

    public void J(int index, byte[] value) {
        query.bindBlob(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
