/*
 * Room-backed storage of wallet names in the buy_wallet_names table, each name a ticker plus a
 * credential id. insertAll and deleteAll each open their own transaction. replaceAll wraps both
 * calls in an outer transaction, so the nested ones join it and the clear-and-refill commits or
 * rolls back as one unit. getAll yields an unordered Flowable list that is re-read whenever the
 * table changes.
 */
package app.db.buy;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;


import app.buy.transactions.BuyWalletName;

public final class BuyWalletNameDaoImpl extends BuyWalletNameDao {
    public final RoomDatabase db;
    /**
     * Compiled once and shared; deleteAll borrows it and must hand it back.
     */
    public final SharedSQLiteStatement deleteAdapter;
    public final EntityInsertionAdapter<BuyWalletName> insertionAdapter;

    @Override
    public void replaceAll(List<BuyWalletName> rates) {
        db.assertNotMainThread();
        // Outer transaction: the nested transactions in deleteAll and insertAll join it, so a
        // failure while inserting also undoes the delete.
        db.beginTransaction();
        try {
            r0.s.c.j.e(rates, "rates");
            deleteAll();
            insertAll(rates);
            // Reached only if both steps returned normally.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public BuyWalletNameDaoImpl(final RoomDatabase db) {
        this.db = db;
        insertionAdapter = new EntityInsertionAdapter<BuyWalletName>(db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips any row that collides with a stored key and keeps the existing
                // row, so a duplicate does not fail the batch.
                return "INSERT OR IGNORE INTO `buy_wallet_names` (`ticker`,`id_credential`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BuyWalletName value) {
                if (value.getTicker() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTicker());
                }
                statement.bindLong(2, value.getCredentialId());
            }
        };
        deleteAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM buy_wallet_names";
            }
        };
    }

    @Override
    public Flowable<List<BuyWalletName>> getAll() {
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `buy_wallet_names`.`ticker` AS `ticker`, `buy_wallet_names`.`id_credential` AS `id_credential` FROM buy_wallet_names", 0);
        return RxRoom.createFlowable(db, new String[]{"buy_wallet_names"}, new Callable<List<BuyWalletName>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<BuyWalletName> call() throws Exception {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    int tickerIndex = l0.s.a.i(cursor, "ticker");
                    int credentialIdIndex = l0.s.a.i(cursor, "id_credential");
                    List<BuyWalletName> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        BuyWalletName buyWalletName = new BuyWalletName(cursor.isNull(tickerIndex) ? null : cursor.getString(tickerIndex), cursor.getInt(credentialIdIndex));
                        list.add(buyWalletName);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insertAll(List<BuyWalletName> rates) {
        // Room's guards: this may not run inside a suspending transaction or on the main thread.
        db.assertNotSuspendingTransaction();
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            insertionAdapter.insert(rates);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction and released in finally, so it is
        // handed back even when the delete fails.
        SupportSQLiteStatement acquire = deleteAdapter.acquire();
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // With no WHERE clause, this removes every row.
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAdapter.release(acquire);
        }
    }
}
