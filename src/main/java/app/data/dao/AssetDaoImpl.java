/*
 * Implements AssetDao on a Room database for the assets table. Writes go through a shared delete
 * statement and an insertion adapter whose bind order matches its INSERT column list, and each
 * write runs in a transaction. replaceAll wraps the inherited clear-then-insert sequence in one
 * outer transaction. search builds one parameterized query and hands it to RxRoom, which re-runs
 * the row-mapping callable whenever the assets table changes. Each write asserts that it is not on
 * the main thread.
 */
package app.data.dao;

import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import app.wallet.keys.Asset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetDaoImpl extends AssetDao {
    public final RoomDatabase database;
    /**
     * Binds each Asset into the INSERT OR REPLACE statement below; Room compiles that statement
     * once and reuses it for every row.
     */
    public final EntityInsertionAdapter<Asset> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public AssetDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Asset>(database) {
            @Override // l0.t.f
            public void bind(SupportSQLiteStatement statement, Asset asset) {
                // Each nullable text field takes bindNull when it is absent and bindString
                // otherwise. Indexes 1 to 8 follow the column order in createQuery, so the two
                // must change together.
                if (asset.getProfileEmail() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, asset.getProfileEmail());
                }
                // id and decimals are bound as numbers with no null check.
                statement.bindLong(2, asset.getId());
                if (asset.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, asset.getName());
                }
                if (asset.getShortName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, asset.getShortName());
                }
                statement.bindLong(5, asset.getDecimals());
                if (asset.getContract() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, asset.getContract());
                }
                if (asset.getFamily() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, asset.getFamily());
                }
                if (asset.getCategory() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, asset.getCategory());
                }
            }

            @Override // SharedSQLiteStatement
            public String createQuery() {
                // REPLACE overwrites a row that collides on a unique key instead of failing.
                // nullif turns a bound id of 0 into NULL, so an Asset with id 0 is inserted with a
                // NULL id.
                return "INSERT OR REPLACE INTO `assets` (`profile_email`,`id`,`name`,`shortname`,`decimals`,`contract`,`family`,`category`) VALUES (?,nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM assets";
            }
        };
    }

    @Override
    public void replaceAll(List<Asset> list) {
        // The outer transaction makes clear and insertAll commit together, because their own begin
        // and end calls nest inside it. If insertAll throws, setTransactionSuccessful is skipped
        // and the deletion rolls back, so the old rows stay.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            AssetDaoImpl.super.replaceAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back for reuse even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public Flowable<List<Asset>> search(String str, String str2, String str3) {
        // Eight placeholders: 1 to 4 all take the text filter, 5 and 6 the family, and 7 and 8 the
        // category. Each "? IS NULL" branch turns its filter off when that argument is null. For
        // example, search("eth", null, "token") keeps rows whose name, shortname or contract
        // contains eth (SQLite LIKE ignores ASCII case) and whose category equals token, in any
        // family.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM assets WHERE (? IS NULL OR name LIKE '%' || ? || '%' OR shortname LIKE '%' || ? || '%' OR contract LIKE '%' || ? || '%') AND (? IS NULL OR family = ?) AND (? IS NULL OR category = ?)", 8);
        // Each argument is bound once for every placeholder that uses it. A null goes in through
        // bindNull so the IS NULL test can see it.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        if (str == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, str);
        }
        if (str == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, str);
        }
        if (str == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, str);
        }
        if (str2 == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, str2);
        }
        if (str2 == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, str2);
        }
        if (str3 == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, str3);
        }
        if (str3 == null) {
            query.bindNull(8);
        } else {
            query.bindString(8, str3);
        }
        // RxRoom watches the assets table and runs call() again on each change, emitting a fresh
        // list. The query is bound once here and reused by every run.
        return RxRoom.createFlowable(this.database, new String[]{"assets"}, new Callable<List<Asset>>() {
            @Override // java.util.concurrent.Callable
            public List<Asset> call() throws Exception {
                String str;
                String str2;
                Cursor cursor = DBUtil.query(AssetDaoImpl.this.database, query, false, null);
                try {
                    int i = l0.s.a.i(cursor, "profile_email");
                    int i2 = l0.s.a.i(cursor, "id");
                    int i3 = l0.s.a.i(cursor, "name");
                    int i4 = l0.s.a.i(cursor, "shortname");
                    int i5 = l0.s.a.i(cursor, "decimals");
                    int i6 = l0.s.a.i(cursor, "contract");
                    int i7 = l0.s.a.i(cursor, "family");
                    int i8 = l0.s.a.i(cursor, "category");
                    // The list is presized to the row count; an empty result gives an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String str3 = null;
                        if (cursor.isNull(i)) {
                            str = null;
                        } else {
                            str = cursor.getString(i);
                        }
                        int i9 = cursor.getInt(i2);
                        if (cursor.isNull(i3)) {
                            str2 = null;
                        } else {
                            str2 = cursor.getString(i3);
                        }
                        if (!cursor.isNull(i4)) {
                            str3 = cursor.getString(i4);
                        }
                        // Constructor arguments follow the table's column order. Nullable text
                        // columns map to null, and id and decimals are read as int.
                        arrayList.add(new Asset(str, i9, str2, str3, cursor.getInt(i5), cursor.isNull(i6) ? null : cursor.getString(i6), cursor.isNull(i7) ? null : cursor.getString(i7), cursor.isNull(i8) ? null : cursor.getString(i8)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed after each run; the bound query stays alive for
                    // the next emission.
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // The pooled query goes back to Room only when this callable is finalized, since
                // every emission reuses it.
                query.release();
            }
        });
    }

    @Override
    public void insertAll(List<Asset> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter inserts every row inside this one transaction, so a failure part-way
            // through commits none of them.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
