package app.data.dao;

import android.database.Cursor;

import app.db.converters.Converters;
import app.wallet.keys.CoinRate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Rates live in coin_usd_rates. Price and 24h change are stored as text through Converters and
 * parsed back on every read.
 */
public final class RateDaoImpl implements RateDao {
    public final l0.t.j database;
    public final Converters converters = new Converters();
    public final l0.t.f<CoinRate> insertionAdapter;

    public RateDaoImpl(l0.t.j database) {
        this.database = database;
        this.insertionAdapter = new l0.t.f<CoinRate>(database) {
            @Override // l0.t.f
            public void e(l0.v.a.f statement, CoinRate coinRate) {
                if (coinRate.getShortName() == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, coinRate.getShortName());
                }
                // A null price binds NULL. Otherwise 0.0500 is stored as "0.05", so equal values
                // compare equal as text.
                String decimalToString = RateDaoImpl.this.converters.decimalToString(coinRate.getPrice());
                if (decimalToString == null) {
                    statement.a0(2);
                } else {
                    statement.m(2, decimalToString);
                }
                String decimalToString2 = RateDaoImpl.this.converters.decimalToString(coinRate.getChange24h());
                if (decimalToString2 == null) {
                    statement.a0(3);
                } else {
                    statement.m(3, decimalToString2);
                }
            }

            @Override // l0.t.p
            public String c() {
                // A row conflicting on a unique constraint is overwritten, so inserting the same
                // rate again updates it instead of failing.
                return "INSERT OR REPLACE INTO `coin_usd_rates` (`short_name`,`price`,`change_24h`) VALUES (?,?,?)";
            }
        };
    }

    @Override
    public List<CoinRate> getAll() {
        l0.t.l query = l0.t.l.h("SELECT `coin_usd_rates`.`short_name` AS `short_name`, `coin_usd_rates`.`price` AS `price`, `coin_usd_rates`.`change_24h` AS `change_24h` FROM coin_usd_rates", 0);
        // This read runs on the calling thread. The query is used once, so it is released in the
        // finally block along with the cursor.
        this.database.b();
        Cursor cursor = l0.t.s.b_2.a(this.database, query, false, null);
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
                // A NULL column stays null, but malformed text becomes ZERO rather than failing
                // the whole list.
                BigDecimal bigDecimal = this.converters.toBigDecimal(string);
                if (!cursor.isNull(i3)) {
                    str2 = cursor.getString(i3);
                }
                arrayList.add(new CoinRate(str, bigDecimal, this.converters.toBigDecimal(str2)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public o0.b.b_2 insert(final CoinRate coinRate) {
        // Nothing is written when insert is called, only when call() runs. h() sits in finally, so
        // it runs whether or not the write throws. call() returns null because no value is
        // produced.
        return new o0.b.e0.e.a.h(new Callable<Object>() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                RateDaoImpl.this.database.a();
                RateDaoImpl.this.database.g();
                try {
                    RateDaoImpl.this.insertionAdapter.g(coinRate);
                    RateDaoImpl.this.database.k();
                    return null;
                } finally {
                    RateDaoImpl.this.database.h();
                }
            }
        });
    }

    @Override
    public o0.b.g<List<CoinRate>> observeByShortName(String str) {
        // "short_name = ?" never matches rows whose short_name is NULL.
        final l0.t.l query = l0.t.l.h("SELECT * FROM coin_usd_rates WHERE short_name = ?", 1);
        query.m(1, str);
        return l0.t.n.a(this.database, false, new String[]{"coin_usd_rates"}, new Callable<List<CoinRate>>() {
            @Override // java.util.concurrent.Callable
            public List<CoinRate> call() throws Exception {
                Cursor cursor = l0.t.s.b_2.a(RateDaoImpl.this.database, query, false, null);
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
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // The query is kept for repeated call() runs and released only when the Callable
                // is collected.
                query.release();
            }
        });
    }

    @Override
    public o0.b.g<List<CoinRate>> observeAll() {
        // This yields the same columns and row mapping as getAll, but as an observed result.
        final l0.t.l query = l0.t.l.h("SELECT `coin_usd_rates`.`short_name` AS `short_name`, `coin_usd_rates`.`price` AS `price`, `coin_usd_rates`.`change_24h` AS `change_24h` FROM coin_usd_rates", 0);
        return l0.t.n.a(this.database, false, new String[]{"coin_usd_rates"}, new Callable<List<CoinRate>>() {
            @Override // java.util.concurrent.Callable
            public List<CoinRate> call() throws Exception {
                Cursor cursor = l0.t.s.b_2.a(RateDaoImpl.this.database, query, false, null);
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
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                query.release();
            }
        });
    }
}
