/*
 * Implements RateDao over Room for the coin_usd_rates table, storing price and 24-hour change as
 * text. Writes bind each BigDecimal through Converters.decimalToString. Every read path maps rows
 * back through Converters.toBigDecimal, so a value round-trips as its plain string with trailing
 * zeros stripped. getAll reads once on the calling thread. observeAll and observeByShortName
 * return RxRoom streams that query again whenever the table changes. insert returns a Completable
 * that runs its transaction only when subscribed.
 */
package app.data.dao;

import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import app.db.converters.Converters;
import app.wallet.keys.CoinRate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RateDaoImpl implements RateDao {
    public final RoomDatabase database;
    /**
     * One Converters instance is shared by the binder and all three read paths.
     */
    public final Converters converters = new Converters();
    public final EntityInsertionAdapter<CoinRate> insertionAdapter;

    public RateDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CoinRate>(database) {
            @Override // l0.t.f
            public void bind(SupportSQLiteStatement statement, CoinRate coinRate) {
                // Indexes 1 to 3 follow the column order in createQuery, so the two must change
                // together.
                if (coinRate.getShortName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, coinRate.getShortName());
                }
                // The price is stored as text: a BigDecimal of 1.2500 is bound as "1.25", 1E+3 is
                // bound as "1000", and a null price is bound as NULL.
                String decimalToString = RateDaoImpl.this.converters.decimalToString(coinRate.getPrice());
                if (decimalToString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, decimalToString);
                }
                String decimalToString2 = RateDaoImpl.this.converters.decimalToString(coinRate.getChange24h());
                if (decimalToString2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, decimalToString2);
                }
            }

            @Override // SharedSQLiteStatement
            public String createQuery() {
                // REPLACE overwrites a row that collides on a unique key of the table instead of
                // raising an error.
                return "INSERT OR REPLACE INTO `coin_usd_rates` (`short_name`,`price`,`change_24h`) VALUES (?,?,?)";
            }
        };
    }

    @Override
    public List<CoinRate> getAll() {
        // No placeholders. The pooled query is released in finally because this method uses it
        // only once.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `coin_usd_rates`.`short_name` AS `short_name`, `coin_usd_rates`.`price` AS `price`, `coin_usd_rates`.`change_24h` AS `change_24h` FROM coin_usd_rates", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int i = l0.s.a.i(cursor, "short_name");
            int i2 = l0.s.a.i(cursor, "price");
            int i3 = l0.s.a.i(cursor, "change_24h");
            // An empty table gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String str2 = null;
                String str;
                if (cursor.isNull(i)) {
                    str = null;
                } else {
                    str = cursor.getString(i);
                }
                String string = cursor.isNull(i2) ? null : cursor.getString(i2);
                // A NULL column stays null, and text that does not parse becomes BigDecimal.ZERO,
                // so a stored "abc" reads back as 0.
                BigDecimal bigDecimal = this.converters.toBigDecimal(string);
                if (!cursor.isNull(i3)) {
                    str2 = cursor.getString(i3);
                }
                // change_24h is read with the same rule as price.
                arrayList.add(new CoinRate(str, bigDecimal, this.converters.toBigDecimal(str2)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Completable insert(final CoinRate coinRate) {
        // Nothing runs until the Completable is subscribed. The work then happens on the
        // subscribing thread, and assertNotMainThread throws if that is the main thread.
        return Completable.fromCallable(new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                RateDaoImpl.this.database.assertNotMainThread();
                RateDaoImpl.this.database.beginTransaction();
                try {
                    // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the row back; the Completable then reports the error.
                    RateDaoImpl.this.insertionAdapter.insert(coinRate);
                    RateDaoImpl.this.database.setTransactionSuccessful();
                    // The returned null is ignored, since a Completable carries no value.
                    return null;
                } finally {
                    RateDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<CoinRate>> observeByShortName(String str) {
        // The short name is bound once, and the stream re-runs this same query on every change to
        // coin_usd_rates.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM coin_usd_rates WHERE short_name = ?", 1);
        query.bindString(1, str);
        return RxRoom.createFlowable(this.database, new String[]{"coin_usd_rates"}, new Callable<List<CoinRate>>() {
            @Override // java.util.concurrent.Callable
            public List<CoinRate> call() throws Exception {
                // Rows are mapped the same way as in getAll.
                Cursor cursor = DBUtil.query(RateDaoImpl.this.database, query, false, null);
                try {
                    int i = l0.s.a.i(cursor, "short_name");
                    int i2 = l0.s.a.i(cursor, "price");
                    int i3 = l0.s.a.i(cursor, "change_24h");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String str2 = null;
                        String str;
                        if (cursor.isNull(i)) {
                            str = null;
                        } else {
                            str = cursor.getString(i);
                        }
                        String string = cursor.isNull(i2) ? null : cursor.getString(i2);
                        BigDecimal bigDecimal = RateDaoImpl.this.converters.toBigDecimal(string);
                        if (!cursor.isNull(i3)) {
                            str2 = cursor.getString(i3);
                        }
                        arrayList.add(new CoinRate(str, bigDecimal, RateDaoImpl.this.converters.toBigDecimal(str2)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed, because the query is needed again on the next
                    // change.
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // The pooled query goes back to Room only when this callable is finalized.
                query.release();
            }
        });
    }

    @Override
    public Flowable<List<CoinRate>> observeAll() {
        // Same query as getAll, but it is kept for the life of the stream instead of being
        // released after one read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `coin_usd_rates`.`short_name` AS `short_name`, `coin_usd_rates`.`price` AS `price`, `coin_usd_rates`.`change_24h` AS `change_24h` FROM coin_usd_rates", 0);
        return RxRoom.createFlowable(this.database, new String[]{"coin_usd_rates"}, new Callable<List<CoinRate>>() {
            @Override // java.util.concurrent.Callable
            public List<CoinRate> call() throws Exception {
                Cursor cursor = DBUtil.query(RateDaoImpl.this.database, query, false, null);
                try {
                    int i = l0.s.a.i(cursor, "short_name");
                    int i2 = l0.s.a.i(cursor, "price");
                    int i3 = l0.s.a.i(cursor, "change_24h");
                    // Mapping matches getAll: NULL stays null, and unparsable decimal text becomes
                    // zero.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String str2 = null;
                        String str;
                        if (cursor.isNull(i)) {
                            str = null;
                        } else {
                            str = cursor.getString(i);
                        }
                        String string = cursor.isNull(i2) ? null : cursor.getString(i2);
                        BigDecimal bigDecimal = RateDaoImpl.this.converters.toBigDecimal(string);
                        if (!cursor.isNull(i3)) {
                            str2 = cursor.getString(i3);
                        }
                        arrayList.add(new CoinRate(str, bigDecimal, RateDaoImpl.this.converters.toBigDecimal(str2)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // Released only when the callable is finalized, since each emission reuses the
                // query.
                query.release();
            }
        });
    }
}
