/*
 * Stand-in under a shortened library name (see stubs/README.md): androidx.sqlite.db.SupportSQLiteStatement,
 * which the project's DAOs bind under this name. The short members hand on to the real ones; w(...)
 * gives a statement that the library made this type.
 */
package l0.v.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each short-named binder and executor forwards to its SupportSQLiteStatement method, and w adapts
 * any statement the library hands out to this type.
 */
public interface f extends SupportSQLiteStatement {
    default void m(int index, String value) {
        bindString(index, value);
    }

    default void E(int index, long value) {
        bindLong(index, value);
    }

    default void a0(int index) {
        bindNull(index);
    }

    default void J(int index, byte[] value) {
        bindBlob(index, value);
    }

    default int o() {
        return executeUpdateDelete();
    }

    default long B0() {
        return executeInsert();
    }

    SupportSQLiteStatement unwrap();

    /**
     * Each call makes a new wrapper, and unwrap gives back the library's own statement for Room's
     * release.
     */
    static f w(SupportSQLiteStatement statement) {
        return new f() {
            public SupportSQLiteStatement unwrap() { return statement; }
            public void execute() { statement.execute(); }
            public int executeUpdateDelete() { return statement.executeUpdateDelete(); }
            public long executeInsert() { return statement.executeInsert(); }
            public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
            public String simpleQueryForString() { return statement.simpleQueryForString(); }
            public void bindNull(int index) { statement.bindNull(index); }
            public void bindLong(int index, long value) { statement.bindLong(index, value); }
            public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
            public void bindString(int index, String value) { statement.bindString(index, value); }
            public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
            public void clearBindings() { statement.clearBindings(); }
            public void close() throws java.io.IOException { statement.close(); }
        };
    }
}
