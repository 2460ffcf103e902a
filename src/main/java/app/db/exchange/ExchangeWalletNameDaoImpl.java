/*
 * Room-backed storage of exchange wallet names in exchange_wallet_names, each a ticker, a
 * credential id and a list of processor strings. The list lives in one text column: bind
 * serializes it with Gson, and the read loop parses it back using the Type from StringListToken.
 * Insert and delete each run in their own transaction. replaceAll wraps both in an outer
 * transaction so the swap is all or nothing, and getAll re-reads the table on every change.
 */
package app.db.exchange;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;



import app.db.converters.Converters;
import app.db.converters.StringListToken;
import app.exchange.model4.ExchangeWalletName;

public final class ExchangeWalletNameDaoImpl extends ExchangeWalletNameDao {
    public final RoomDatabase db;
    public final SharedSQLiteStatement deleteAdapter;
    /**
     * Used only for the non-null checks in bind and in the read loop; the JSON conversion happens
     * inline with Gson.
     */
    public final Converters converters = new Converters();
    public final EntityInsertionAdapter<ExchangeWalletName> insertionAdapter;

    public ExchangeWalletNameDaoImpl(final RoomDatabase db) {
        this.db = db;
        insertionAdapter = new EntityInsertionAdapter<ExchangeWalletName>(db) {
            @Override
            public String createQuery() {
                // OR IGNORE keeps the stored row when a new one collides on a key; the column
                // order sets indices 1 to 3 in bind.
                return "INSERT OR IGNORE INTO `exchange_wallet_names` (`ticker`,`id_credential`,`processors`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ExchangeWalletName value) {
                if (value.getTicker() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTicker());
                }
                // The credential id is primitive and is always bound as a long.
                statement.bindLong(2, value.getCredentialId());
                Converters listConverters = converters;
                List<String> processors = value.getProcessors();
                Objects.requireNonNull(listConverters);
                r0.s.c.j.e(processors, "list");
                // processors are stored as a JSON array
                String processorsJson = new Gson().toJson(processors);
                r0.s.c.j.d(processorsJson, "Gson().toJson(list)");
                // Column 3 always gets text, never NULL: the list ["a","b"] binds as the text
                // ["a","b"], and an empty list binds as [], which is not blank and so reads back
                // through the Gson branch as an empty list.
                statement.bindString(3, processorsJson);
            }
        };
        deleteAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM exchange_wallet_names";
            }
        };
    }

    @Override
    public void replaceAll(List<ExchangeWalletName> names) {
        db.assertNotMainThread();
        // Outer transaction shared by the nested ones in deleteAll and insertAll, so a failed
        // insert also brings back the deleted rows.
        db.beginTransaction();
        try {
            r0.s.c.j.e(names, "names");
            deleteAll();
            insertAll(names);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Flowable<List<ExchangeWalletName>> getAll() {
        // Reads all three columns with no ORDER BY; the 0 means there are no bound arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `exchange_wallet_names`.`ticker` AS `ticker`, `exchange_wallet_names`.`id_credential` AS `id_credential`, `exchange_wallet_names`.`processors` AS `processors` FROM exchange_wallet_names", 0);
        // Room re-runs the callable whenever exchange_wallet_names is invalidated, for example
        // after replaceAll commits.
        return RxRoom.createFlowable(db, new String[]{"exchange_wallet_names"}, new Callable<List<ExchangeWalletName>>() {
            @Override
            public void finalize() {
                // Returns the pooled query object to Room once this callable is garbage-collected.
                query.release();
            }

            @Override
            public List<ExchangeWalletName> call() throws Exception {
                // The cursor is closed in finally even if JSON parsing throws partway through the
                // rows.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    int tickerIndex = l0.s.a.i(cursor, "ticker");
                    int credentialIdIndex = l0.s.a.i(cursor, "id_credential");
                    int processorsIndex = l0.s.a.i(cursor, "processors");
                    List<ExchangeWalletName> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String ticker = cursor.isNull(tickerIndex) ? null : cursor.getString(tickerIndex);
                        int credentialId = cursor.getInt(credentialIdIndex);
                        String processorsJson;
                        if (cursor.isNull(processorsIndex)) {
                            processorsJson = null;
                        } else {
                            processorsJson = cursor.getString(processorsIndex);
                        }
                        Objects.requireNonNull(converters);
                        r0.s.c.j.e(processorsJson, "value");
                        // a blank column decodes to an empty list
                        List processors;
                        // For example, a value of only spaces gives an empty list without calling
                        // Gson, while ["x","y"] is parsed into a two-element list.
                        if (kotlin.text.StringsKt.isBlank(processorsJson)) {
                            processors = java.util.Collections.emptyList();
                        } else {
                            // The Type from StringListToken tells Gson what to build, and the
                            // result is then cast to a raw List.
                            Object decoded = new Gson().fromJson(processorsJson, new StringListToken().getType());
                            r0.s.c.j.d(decoded, "Gson().fromJson(value, o\u2026<List<String>>() {}.type)");
                            processors = (List) decoded;
                        }
                        ExchangeWalletName exchangeWalletName = new ExchangeWalletName(ticker, credentialId, processors);
                        list.add(exchangeWalletName);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insertAll(List<ExchangeWalletName> names) {
        db.assertNotSuspendingTransaction();
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // All names are inserted in one transaction, so a throw partway through leaves none of
            // them written.
            insertionAdapter.insert(names);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction and released in finally, so the shared
        // statement is handed back even if the delete throws.
        SupportSQLiteStatement acquire = deleteAdapter.acquire();
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAdapter.release(acquire);
        }
    }
}
