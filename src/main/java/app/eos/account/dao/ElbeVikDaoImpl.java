/*
 * Maps rows of the tokens_eos table to ElbeVik objects and back, exposing every write as an RxJava
 * Completable and both reads as Flowables. The constructor builds one reusable statement holder
 * per SQL command. Each write method binds its arguments, then runs the statement in a transaction
 * on the shared database, so nothing reaches the table until the returned Completable is
 * subscribed. Whole-row updates find a row by the pair of account name and contract address, but
 * sorting updates and contract deletes match on contract address alone and so touch every account.
 * The readers rebuild the full list on each run.
 */
package app.eos.account.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.db.converters.Converters;
import app.eos.db.model.ElbeVik;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

// Room DAO implementation for the tokens_eos table.
public final class ElbeVikDaoImpl implements ContactDao {
  /**
   * Shared by every adapter, statement and query below; every write opens and closes its own
   * transaction on it.
   */
  public final RoomDatabase database;

  /**
   * Writes whole ElbeVik rows; its SQL uses INSERT OR IGNORE, so a row that conflicts with an
   * existing one is skipped without an error and the stored row keeps its old values.
   */
  public final l0.t.f<ElbeVik> insertionAdapter;

  /**
   * Rewrites every column of the row found by the object's own account name and contract address.
   */
  public final l0.t.e<ElbeVik> updateAdapter;

  /**
   * Sets sorting by contract address only, so every account's row for that contract gets the new
   * value.
   */
  public final p updateSortingStatement;

  /**
   * Sets coin_value for one account and contract pair.
   */
  public final p updateCoinValueStatement;

  /**
   * Sets last_sync_time for one account and contract pair.
   */
  public final p updateLastSyncTimeStatement;

  /**
   * Removes the rows of one contract across all accounts.
   */
  public final p deleteByContractStatement;

  /**
   * Removes every token row of one account.
   */
  public final p deleteByAccountStatement;

  /**
   * One converter instance serves both directions: writes turn coinValue into text with
   * decimalToString, and reads turn the stored text back with toBigDecimal.
   */
  public final Converters __decimalConverter = new Converters();

  /**
   * Only builds the statement holders from their SQL; nothing touches the table until a returned
   * Completable or Flowable is subscribed.
   */
  public ElbeVikDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new l0.t.f<ElbeVik>(database) {
      @Override
      public String c() {
        // Ten placeholders, bound in column order by e() below; adding a column means changing the
        // column list, the placeholder count and the bindings together.
        return "INSERT OR IGNORE INTO `tokens_eos` (`eos_account_name`,`contract_address`,`name`,`short_name`,`decimals`,`coin_value`,`color_index`,`sorting`,`alias`,`last_sync_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f statement, ElbeVik value) {
        // Nullable text fields get a0 at their position when null and m with the value otherwise;
        // the numeric fields at positions 5, 7, 8 and 10 are bound with E and have no null branch.
        if (value.getEosAccountName() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getEosAccountName());
        }
        if (value.getContractAddress() == null) {
          statement.a0(2);
        } else {
          statement.m(2, value.getContractAddress());
        }
        if (value.getName() == null) {
          statement.a0(3);
        } else {
          statement.m(3, value.getName());
        }
        if (value.getShortName() == null) {
          statement.a0(4);
        } else {
          statement.m(4, value.getShortName());
        }
        statement.E(5, value.getDecimals());
        final String _tmp;
        // coinValue is stored as text; a null string from the converter is bound like any other
        // null text column.
        _tmp = __decimalConverter.decimalToString(value.getCoinValue());
        if (_tmp == null) {
          statement.a0(6);
        } else {
          statement.m(6, _tmp);
        }
        statement.E(7, value.getColorIndex());
        statement.E(8, value.getSorting());
        if (value.getAlias() == null) {
          statement.a0(9);
        } else {
          statement.m(9, value.getAlias());
        }
        statement.E(10, value.getLastSyncTime());
      }
    };
    this.updateAdapter = new l0.t.e<ElbeVik>(database) {
      @Override
      public String c() {
        // Positions 11 and 12 repeat the object's own account name and contract address, so the
        // WHERE clause finds the row by its current key. For a token with account acct1 and
        // contract tok, SET writes acct1 and tok back into the same columns, so this update never
        // moves a row to a new key. OR ABORT makes a constraint failure stop the statement with an
        // error.
        return "UPDATE OR ABORT `tokens_eos` SET `eos_account_name` = ?,`contract_address` = ?,`name` = ?,`short_name` = ?,`decimals` = ?,`coin_value` = ?,`color_index` = ?,`sorting` = ?,`alias` = ?,`last_sync_time` = ? WHERE `eos_account_name` = ? AND `contract_address` = ?";
      }

      @Override
      public void e(l0.v.a.f statement, ElbeVik value) {
        if (value.getEosAccountName() == null) {
          statement.a0(1);
        } else {
          statement.m(1, value.getEosAccountName());
        }
        if (value.getContractAddress() == null) {
          statement.a0(2);
        } else {
          statement.m(2, value.getContractAddress());
        }
        if (value.getName() == null) {
          statement.a0(3);
        } else {
          statement.m(3, value.getName());
        }
        if (value.getShortName() == null) {
          statement.a0(4);
        } else {
          statement.m(4, value.getShortName());
        }
        statement.E(5, value.getDecimals());
        final String _tmp;
        _tmp = __decimalConverter.decimalToString(value.getCoinValue());
        if (_tmp == null) {
          statement.a0(6);
        } else {
          statement.m(6, _tmp);
        }
        statement.E(7, value.getColorIndex());
        statement.E(8, value.getSorting());
        if (value.getAlias() == null) {
          statement.a0(9);
        } else {
          statement.m(9, value.getAlias());
        }
        statement.E(10, value.getLastSyncTime());
        // The WHERE key comes from the same getters as positions 1 and 2.
        if (value.getEosAccountName() == null) {
          statement.a0(11);
        } else {
          statement.m(11, value.getEosAccountName());
        }
        if (value.getContractAddress() == null) {
          statement.a0(12);
        } else {
          statement.m(12, value.getContractAddress());
        }
      }
    };
    this.updateSortingStatement = new p(database) {
      @Override
      public String c() {
        // No account filter: with two accounts holding contract tok, both rows get the new sorting
        // value.
        final String _query = "UPDATE tokens_eos SET sorting = ?  WHERE contract_address = ?";
        return _query;
      }
    };
    this.updateCoinValueStatement = new p(database) {
      @Override
      public String c() {
        // The row is matched by both account name and contract address.
        final String _query = "UPDATE tokens_eos SET coin_value = ? WHERE eos_account_name = ? AND contract_address = ?";
        return _query;
      }
    };
    this.updateLastSyncTimeStatement = new p(database) {
      @Override
      public String c() {
        final String _query = "UPDATE tokens_eos SET last_sync_time = ? WHERE eos_account_name = ? AND contract_address = ?";
        return _query;
      }
    };
    this.deleteByContractStatement = new p(database) {
      @Override
      public String c() {
        // Matches every account's row for this contract.
        final String _query = "DELETE FROM tokens_eos WHERE contract_address = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.deleteByAccountStatement = new p(database) {
      @Override
      public String c() {
        // Matches every contract row of this account.
        final String _query = "DELETE FROM tokens_eos WHERE eos_account_name = ?";
        return _query;
      }
    };
  }

  /**
   * Deferred: the insert runs only when the Completable is subscribed, and again for each new
   * subscription. setTransactionSuccessful is reached only if g returns, so an exception leaves
   * the transaction unmarked and endTransaction rolls it back.
   */
  @Override
  public io.reactivex.Completable insert(final ElbeVik token) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Throws when run on the main thread unless the database was built to allow main-thread
        // queries, so callers need to subscribe on a background scheduler.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          insertionAdapter.g(token);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Binds the arguments before the transaction opens and wraps only the execution in it. The
   * statement taken from a() is handed back to d() in finally, after endTransaction, on success
   * and on failure alike.
   */
  @Override
  public io.reactivex.Completable updateSorting(final int sort, final String address) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = updateSortingStatement.a();
        _stmt.E(1, sort);
        // A null address takes the a0 branch instead of m, like every nullable argument in these
        // writes.
        if (address == null) {
          _stmt.a0(2);
        } else {
          _stmt.m(2, address);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateSortingStatement.d(_stmt);
        }
      }
    });
  }

  /**
   * Only coin_value is set, for the row matching account and token. value is bound exactly as
   * given, without __decimalConverter, so later reads pass this same text to toBigDecimal.
   */
  @Override
  public io.reactivex.Completable updateFields(final String account, final String token, final String value) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = updateCoinValueStatement.a();
        // Positions follow the SQL order: value at 1, then account at 2 and token at 3, which
        // differs from the parameter order.
        if (value == null) {
          _stmt.a0(1);
        } else {
          _stmt.m(1, value);
        }
        if (account == null) {
          _stmt.a0(2);
        } else {
          _stmt.m(2, account);
        }
        if (token == null) {
          _stmt.a0(3);
        } else {
          _stmt.m(3, token);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateCoinValueStatement.d(_stmt);
        }
      }
    });
  }

  /**
   * timestamp is bound at position 1 with E; account and token select the row. Follows the same
   * bind, transaction and d() order as updateSorting.
   */
  @Override
  public io.reactivex.Completable updateTimestamp(final String account, final String token, final long timestamp) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = updateLastSyncTimeStatement.a();
        _stmt.E(1, timestamp);
        if (account == null) {
          _stmt.a0(2);
        } else {
          _stmt.m(2, account);
        }
        if (token == null) {
          _stmt.a0(3);
        } else {
          _stmt.m(3, token);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateLastSyncTimeStatement.d(_stmt);
        }
      }
    });
  }

  /**
   * Deletes across all accounts; when no row matches, the statement changes nothing and the
   * Completable still completes.
   */
  @Override
  public io.reactivex.Completable deleteByContract(final String address) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = deleteByContractStatement.a();
        if (address == null) {
          _stmt.a0(1);
        } else {
          _stmt.m(1, address);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteByContractStatement.d(_stmt);
        }
      }
    });
  }

  /**
   * Removes all tokens of the named account; an account with no rows completes without error.
   */
  @Override
  public io.reactivex.Completable deleteByAccount(final String name) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = deleteByAccountStatement.a();
        if (name == null) {
          _stmt.a0(1);
        } else {
          _stmt.m(1, name);
        }
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteByAccountStatement.d(_stmt);
        }
      }
    });
  }

  /**
   * Matches the row by the token's own account name and contract address. The count returned by f
   * is ignored, so when no row matches nothing changes and the Completable still completes.
   */
  @Override
  public io.reactivex.Completable update(final ElbeVik token) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          updateAdapter.f(token);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * The arguments are bound once, when the Flowable is built. RxRoom runs call() on subscribe and
   * again after each change to tokens_eos, reusing this same bound statement, and emits an empty
   * list when no row matches.
   */
  @Override
  public io.reactivex.Flowable<List<ElbeVik>> queryByPair(final String account, final String token) {
    final String _sql = "SELECT * FROM tokens_eos WHERE eos_account_name = ? AND contract_address = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, account);
    _argIndex = 2;
    _statement.bindString(_argIndex, token);
    return RxRoom.createFlowable(database, new String[]{"tokens_eos"}, new Callable<List<ElbeVik>>() {
      @Override
      public List<ElbeVik> call() throws Exception {
        // The cursor is closed in finally, so a failure while converting a row still frees it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop, and then reused for
          // every row.
          final int _cursorIndexOfEosAccountName = l0.s.a.i(_cursor, "eos_account_name");
          final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfCoinValue = l0.s.a.i(_cursor, "coin_value");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          // Capacity comes from getCount, so the list does not grow while it fills.
          final List<ElbeVik> _result = new ArrayList<ElbeVik>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ElbeVik _item;
            final String _tmpEosAccountName;
            if (_cursor.isNull(_cursorIndexOfEosAccountName)) {
              _tmpEosAccountName = null;
            } else {
              _tmpEosAccountName = _cursor.getString(_cursorIndexOfEosAccountName);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final int _tmpDecimals;
            // decimals, color_index, sorting and last_sync_time are read with getInt or getLong
            // and have no isNull check, unlike the text columns.
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final BigDecimal _tmpCoinValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoinValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoinValue);
            }
            // The raw text, or null, goes through toBigDecimal, the read-side match of
            // decimalToString in the adapters.
            _tmpCoinValue = __decimalConverter.toBigDecimal(_tmp);
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            // Arguments follow the table's column order, the same order the insert binds.
            _item = new ElbeVik(_tmpEosAccountName,_tmpContractAddress,_tmpName,_tmpShortName,_tmpDecimals,_tmpCoinValue,_tmpColorIndex,_tmpSorting,_tmpAlias,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, not after each query, because the Flowable
      // keeps calling call() with this same statement for as long as it lives.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every token row of every account. With no filter and no ORDER BY, the list order is
   * whatever SQLite returns.
   */
  @Override
  public io.reactivex.Flowable<List<ElbeVik>> getTokens() {
    // Each column is aliased to its bare name, so the lookups below use the same names as in
    // queryByPair.
    final String _sql = "SELECT `tokens_eos`.`eos_account_name` AS `eos_account_name`, `tokens_eos`.`contract_address` AS `contract_address`, `tokens_eos`.`name` AS `name`, `tokens_eos`.`short_name` AS `short_name`, `tokens_eos`.`decimals` AS `decimals`, `tokens_eos`.`coin_value` AS `coin_value`, `tokens_eos`.`color_index` AS `color_index`, `tokens_eos`.`sorting` AS `sorting`, `tokens_eos`.`alias` AS `alias`, `tokens_eos`.`last_sync_time` AS `last_sync_time` FROM tokens_eos";
    // Zero arguments, so nothing is bound before the statement is reused across runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[]{"tokens_eos"}, new Callable<List<ElbeVik>>() {
      @Override
      public List<ElbeVik> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfEosAccountName = l0.s.a.i(_cursor, "eos_account_name");
          final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfCoinValue = l0.s.a.i(_cursor, "coin_value");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final List<ElbeVik> _result = new ArrayList<ElbeVik>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ElbeVik _item;
            final String _tmpEosAccountName;
            if (_cursor.isNull(_cursorIndexOfEosAccountName)) {
              _tmpEosAccountName = null;
            } else {
              _tmpEosAccountName = _cursor.getString(_cursorIndexOfEosAccountName);
            }
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final BigDecimal _tmpCoinValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCoinValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCoinValue);
            }
            _tmpCoinValue = __decimalConverter.toBigDecimal(_tmp);
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new ElbeVik(_tmpEosAccountName,_tmpContractAddress,_tmpName,_tmpShortName,_tmpDecimals,_tmpCoinValue,_tmpColorIndex,_tmpSorting,_tmpAlias,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the callable itself is collected, as in queryByPair.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
