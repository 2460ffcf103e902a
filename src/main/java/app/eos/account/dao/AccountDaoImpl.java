/*
 * Stores and reads account rows in the eos_accounts table of a Room database. The constructor
 * builds one statement holder per write, each supplying its SQL through c(). The write methods
 * wrap those holders in Completables that bind arguments, run inside a transaction off the main
 * thread and commit only on normal return. getAccounts maps every row back to an EosAccount and,
 * through RxRoom, emits a fresh list whenever the table changes. A shared Converters instance
 * turns balances between BigDecimal and text in both directions.
 */
package app.eos.account.dao;

import android.database.Cursor;

import app.db.converters.Converters;
import app.eos.db.model.EosAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import l0.s.a;
import l0.t.e;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class AccountDaoImpl implements AccountDao {
  /**
   * All adapters and statement holders are built on this database, and every method's transaction
   * and query runs against it.
   */
  public final RoomDatabase __db;

  public final f<EosAccount> __insertionAdapterOfEosAccount;

  public final e<EosAccount> __updateAdapterOfEosAccount;

  public final p __preparedStmtOfSetSorting;

  public final p __preparedStmtOfUpdateBalance;

  public final p __preparedStmtOfSetHidden;

  public final p __preparedStmtOfUpdateLastSyncTime;

  /**
   * Used by both adapters and by getAccounts, so a balance written as text is parsed back with the
   * same converter.
   */
  public final Converters __converters;

  public AccountDaoImpl(RoomDatabase __db) {
    this.__converters=new Converters();
    this.__db = __db;
    this.__insertionAdapterOfEosAccount = new f<EosAccount>(__db) {
      @Override
      public String c() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness or primary key constraint
        // instead of failing, so such an insert leaves the stored row as it was and the
        // Completable still completes.
        return "INSERT OR IGNORE INTO `eos_accounts` (`name`,`public_key`,`decimals`,`balance`,`alias`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f stmt, EosAccount value) {
        // Placeholder positions 1 to 9 follow the column list of the INSERT; each nullable string
        // goes through a0 when null and m otherwise, while numeric columns always go through E.
        if (value.getName() == null) {
          stmt.a0(1);
        } else {
          stmt.m(1, value.getName());
        }
        if (value.getPublicKey() == null) {
          stmt.a0(2);
        } else {
          stmt.m(2, value.getPublicKey());
        }
        stmt.E(3, value.getDecimals());
        final String _tmp;
        // Balance is stored as the converter's text form; if the converter yields null, column 4
        // takes the null branch.
        _tmp = __converters.bigDecimalToString(value.getBalance());
        if (_tmp == null) {
          stmt.a0(4);
        } else {
          stmt.m(4, _tmp);
        }
        if (value.getAlias() == null) {
          stmt.a0(5);
        } else {
          stmt.m(5, value.getAlias());
        }
        stmt.E(6, value.getColorIndex());
        stmt.E(7, value.getSorting());
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0; getAccounts reads any nonzero
        // value back as true.
        _tmp_1 = value.isHidden() ? 1 : 0;
        stmt.E(8, _tmp_1);
        stmt.E(9, value.getLastSyncTime());
      }
    };
    this.__updateAdapterOfEosAccount = new e<EosAccount>(__db) {
      @Override
      public String c() {
        // Every column is rewritten from the object and the row is chosen by name; with OR ABORT a
        // constraint violation stops the statement and the exception reaches the Completable's
        // subscriber. If no row has that name, nothing changes and no error is raised.
        return "UPDATE OR ABORT `eos_accounts` SET `name` = ?,`public_key` = ?,`decimals` = ?,`balance` = ?,`alias` = ?,`color_index` = ?,`sorting` = ?,`is_hidden` = ?,`last_sync_time` = ? WHERE `name` = ?";
      }

      @Override
      public void e(l0.v.a.f stmt, EosAccount value) {
        if (value.getName() == null) {
          stmt.a0(1);
        } else {
          stmt.m(1, value.getName());
        }
        if (value.getPublicKey() == null) {
          stmt.a0(2);
        } else {
          stmt.m(2, value.getPublicKey());
        }
        stmt.E(3, value.getDecimals());
        final String _tmp;
        _tmp = __converters.bigDecimalToString(value.getBalance());
        if (_tmp == null) {
          stmt.a0(4);
        } else {
          stmt.m(4, _tmp);
        }
        if (value.getAlias() == null) {
          stmt.a0(5);
        } else {
          stmt.m(5, value.getAlias());
        }
        stmt.E(6, value.getColorIndex());
        stmt.E(7, value.getSorting());
        final int _tmp_1;
        _tmp_1 = value.isHidden() ? 1 : 0;
        stmt.E(8, _tmp_1);
        stmt.E(9, value.getLastSyncTime());
        // Parameter 10 is the WHERE key, bound from the same name as column 1, so this update
        // cannot rename an account: a changed name matches a different row or none.
        if (value.getName() == null) {
          stmt.a0(10);
        } else {
          stmt.m(10, value.getName());
        }
      }
    };
    this.__preparedStmtOfSetSorting = new p(__db) {
      @Override
      public String c() {
        // There is no WHERE clause, so the given sorting value is written to every account row at
        // once.
        final String _query = "UPDATE eos_accounts SET sorting = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalance = new p(__db) {
      @Override
      public String c() {
        // The row is matched by name; SQL never treats name = NULL as true, so a null name updates
        // nothing.
        final String _query = "UPDATE eos_accounts SET balance = ? WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetHidden = new p(__db) {
      @Override
      public String c() {
        // Like the sorting statement, this sets the flag on every row rather than on one account.
        final String _query = "UPDATE eos_accounts SET is_hidden = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncTime = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE eos_accounts SET last_sync_time = ? WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public io.reactivex.Completable insert(final EosAccount account) {
    // fromCallable defers the work until subscription and repeats it for each subscriber, so
    // calling insert alone writes nothing.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Room throws here on the main thread, so the Completable must be subscribed on a
        // background scheduler.
        __db.assertNotMainThread();
        // endTransaction() in the finally block runs whether or not the insert throws. setTransactionSuccessful() is reached only when
        // the write returned normally.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEosAccount.g(account);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable update(final EosAccount account) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same pattern as insert: if the update throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the transaction back.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __updateAdapterOfEosAccount.f(account);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable setSorting(final int sorting) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is obtained before the try block. d(_stmt) hands it back in the finally
        // block, after endTransaction(), on both the success and the failure path.
        final l0.v.a.f _stmt = __preparedStmtOfSetSorting.a();
        // Arguments are bound before the transaction opens; for example setSorting(2) leaves
        // sorting = 2 on all rows after commit.
        _stmt.E(1, sorting);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetSorting.d(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateBalance(final String name, final String balance) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateBalance.a();
        // The balance string is bound as given, without the converter the adapters use, so its
        // text must be a form that the stringToBigDecimal call in getAccounts accepts.
        if (balance == null) {
          _stmt.a0(1);
        } else {
          _stmt.m(1, balance);
        }
        if (name == null) {
          _stmt.a0(2);
        } else {
          _stmt.m(2, name);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateBalance.d(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable setHidden(final boolean hidden) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfSetHidden.a();
        final int _tmp;
        // true binds 1 and false binds 0, matching the adapters' encoding of is_hidden.
        _tmp = hidden ? 1 : 0;
        _stmt.E(1, _tmp);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetHidden.d(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Completable updateLastSyncTime(final String name, final long lastSyncTime) {
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateLastSyncTime.a();
        // The long is bound unchanged at position 1, and the name at position 2 picks the row.
        _stmt.E(1, lastSyncTime);
        if (name == null) {
          _stmt.a0(2);
        } else {
          _stmt.m(2, name);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastSyncTime.d(_stmt);
        }
      }
    });
  }

  @Override
  public io.reactivex.Flowable<List<EosAccount>> getAccounts() {
    // There is no ORDER BY, so SQLite returns rows in no guaranteed order.
    final String _sql = "SELECT `eos_accounts`.`name` AS `name`, `eos_accounts`.`public_key` AS `public_key`, `eos_accounts`.`decimals` AS `decimals`, `eos_accounts`.`balance` AS `balance`, `eos_accounts`.`alias` AS `alias`, `eos_accounts`.`color_index` AS `color_index`, `eos_accounts`.`sorting` AS `sorting`, `eos_accounts`.`is_hidden` AS `is_hidden`, `eos_accounts`.`last_sync_time` AS `last_sync_time` FROM eos_accounts";
    // The query takes zero bind arguments; it is acquired once here and reused by every re-run of
    // the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable and emits a new list after each committed change to
    // eos_accounts, so each of the writes above triggers a fresh emission.
    return RxRoom.createFlowable(__db, new String[]{"eos_accounts"}, new Callable<List<EosAccount>>() {
      @Override
      public List<EosAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          final int _cursorIndexOfName = a.i(_cursor, "name");
          final int _cursorIndexOfPublicKey = a.i(_cursor, "public_key");
          final int _cursorIndexOfDecimals = a.i(_cursor, "decimals");
          final int _cursorIndexOfBalance = a.i(_cursor, "balance");
          final int _cursorIndexOfAlias = a.i(_cursor, "alias");
          final int _cursorIndexOfColorIndex = a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = a.i(_cursor, "sorting");
          final int _cursorIndexOfHidden = a.i(_cursor, "is_hidden");
          final int _cursorIndexOfLastSyncTime = a.i(_cursor, "last_sync_time");
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // not null.
          final List<EosAccount> _result = new ArrayList<EosAccount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EosAccount _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPublicKey;
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _tmpPublicKey = null;
            } else {
              _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final BigDecimal _tmpBalance;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBalance);
            }
            // A null balance column passes null to the converter.
            _tmpBalance = __converters.stringToBigDecimal(_tmp);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final boolean _tmpHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
            // For example, a stored 1 becomes true and a stored 0 becomes false.
            _tmpHidden = _tmp_1 != 0;
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            _item = new EosAccount(_tmpName,_tmpPublicKey,_tmpDecimals,_tmpBalance,_tmpAlias,_tmpColorIndex,_tmpSorting,_tmpHidden,_tmpLastSyncTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a conversion throws in the middle of the
          // loop.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is finalized, not after each run,
      // because every emission reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
