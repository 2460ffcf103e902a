/*
 * Implements the fiat currency operations on the fiat_currencies table with Room. Inserts replace
 * conflicting rows. The USD rate round-trips as text through the shared converter, and the
 * selected flag round-trips as 1 or 0. The two reads are Flowables that re-query whenever the
 * table changes. insertAll and deleteByEmail are deferred Completables that each run inside a
 * transaction.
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
import app.wallet.keys.FiatCurrency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FiatCurrencyDaoImpl extends FiatCurrencyDao {
  public final RoomDatabase database;

  /**
   * Compiled once; it binds each currency's five fields in the order of the column list.
   */
  public final EntityInsertionAdapter<FiatCurrency> insertionAdapter;

  /**
   * Acquired and released on each call, so its compiled form can be reused.
   */
  public final SharedSQLiteStatement deleteByEmailStatement;

  /**
   * Used in both directions: decimal to text on write, and text to decimal on read.
   */
  public final Converters converter = new Converters();

  public FiatCurrencyDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a uniqueness constraint is replaced by the new
        // row instead of raising an error.
        return "INSERT OR REPLACE INTO `fiat_currencies` (`name`,`profile_email`,`short_name`,`usd_rate`,`is_selected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          Object o) {
        final FiatCurrency value = (FiatCurrency) o;
        if (value.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getName());
        }
        if (value.getProfileEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProfileEmail());
        }
        if (value.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getShortName());
        }
        final Converters _converters = FiatCurrencyDaoImpl.this.converter;
        final BigDecimal _result = value.getUsdRate();
        final String _tmp;
        // The rate is stored as text. If the converter returns null, NULL is stored.
        _tmp = _converters.decimalToString(_result);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean column type, so the flag is stored as 1 when selected and 0
        // otherwise.
        _tmp_1 = value.isSelected() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    // Holds only the statement text; the email is bound on each call in deleteByEmail.
    this.deleteByEmailStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fiat_currencies WHERE profile_email = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<FiatCurrency>> getAllFiatCurrencies() {
    final String _sql = "SELECT `fiat_currencies`.`name` AS `name`, `fiat_currencies`.`profile_email` AS `profile_email`, `fiat_currencies`.`short_name` AS `short_name`, `fiat_currencies`.`usd_rate` AS `usd_rate`, `fiat_currencies`.`is_selected` AS `is_selected` FROM fiat_currencies";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"fiat_currencies"}, new Callable<List<FiatCurrency>>() {
      @Override
      public List<FiatCurrency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfProfileEmail = l0.s.a.i(_cursor, "profile_email");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfUsdRate = l0.s.a.i(_cursor, "usd_rate");
          final int _cursorIndexOfIsSelected = l0.s.a.i(_cursor, "is_selected");
          final List<FiatCurrency> _result = new ArrayList<FiatCurrency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FiatCurrency _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProfileEmail;
            if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
              _tmpProfileEmail = null;
            } else {
              _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final BigDecimal _tmpUsdRate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsdRate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsdRate);
            }
            // A NULL usd_rate passes null to the converter.
            _tmpUsdRate = converter.toBigDecimal(_tmp);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero value reads as selected: a stored 1 gives true and a stored 0 gives
            // false.
            _tmpIsSelected = _tmp_1 != 0;
            _item = new FiatCurrency(_tmpName,_tmpProfileEmail,_tmpShortName,_tmpUsdRate,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        statement.release();
      }
    });
  }

  /**
   * Emits the currencies whose name or short_name equals searchValue exactly, binding the same
   * value to both placeholders. For "EUR", a row with name "Euro" and short_name "EUR" matches
   * through the second condition.
   */
  @Override
  public Flowable<List<FiatCurrency>> findByNameOrShortName(String searchValue) {
    final String _sql = "SELECT * FROM fiat_currencies WHERE name = ? OR short_name = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    statement.bindString(_argIndex, searchValue);
    _argIndex = 2;
    statement.bindString(_argIndex, searchValue);
    return RxRoom.createFlowable(database, new String[]{"fiat_currencies"}, new Callable<List<FiatCurrency>>() {
      @Override
      public List<FiatCurrency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfProfileEmail = l0.s.a.i(_cursor, "profile_email");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfUsdRate = l0.s.a.i(_cursor, "usd_rate");
          final int _cursorIndexOfIsSelected = l0.s.a.i(_cursor, "is_selected");
          final List<FiatCurrency> _result = new ArrayList<FiatCurrency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FiatCurrency _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProfileEmail;
            if (_cursor.isNull(_cursorIndexOfProfileEmail)) {
              _tmpProfileEmail = null;
            } else {
              _tmpProfileEmail = _cursor.getString(_cursorIndexOfProfileEmail);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final BigDecimal _tmpUsdRate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUsdRate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUsdRate);
            }
            _tmpUsdRate = converter.toBigDecimal(_tmp);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item = new FiatCurrency(_tmpName,_tmpProfileEmail,_tmpShortName,_tmpUsdRate,_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        statement.release();
      }
    });
  }

  /**
   * The whole list is written in one transaction, so on failure none of it is kept. An empty list
   * runs the transaction without writing any row.
   */
  @Override
  public Completable insertAll(final List<FiatCurrency> currencies) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          insertionAdapter.insert(currencies);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByEmail(final String profileEmail) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the main-thread check. Once the transaction
        // starts, it is released in finally.
        final SupportSQLiteStatement _stmt = deleteByEmailStatement.acquire();
        int _argIndex = 1;
        // A null email binds NULL, which = never matches, so the call deletes nothing.
        if (profileEmail == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, profileEmail);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // Removes every currency row of that profile; no row count reaches the caller.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteByEmailStatement.release(_stmt);
        }
      }
    });
  }
}
