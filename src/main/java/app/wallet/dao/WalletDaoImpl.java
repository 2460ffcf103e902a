/*
 * Persists DogeWallet rows in doge_wallets through Room; every update here finds its row by the
 * pair of id_credential and address_type. The constructor builds one insert adapter, one update
 * adapter and six SharedSQLiteStatements, one for each single-column update, the sorting update
 * and the delete. Each write method returns a Completable that does its work inside a database
 * transaction, and only once subscribed. getByAddressType is the single read path: its Flowable
 * runs the query again whenever doge_wallets changes, so every write here pushes a new list to its
 * subscribers. The field order of the insert, update and read mappings must stay aligned.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;

import app.db.converters.Converters;
import app.wallet.doge.DogeWallet;

/**
 * All statement holders are created in the constructor and shared by every call made on this
 * instance.
 */
public final class WalletDaoImpl implements WalletDao {
  public final RoomDatabase __db;

  /**
   * A wallet whose key already exists is skipped and the stored row stays unchanged; changing that
   * row takes update or one of the single-column updates.
   */
  public final EntityInsertionAdapter<DogeWallet> __insertionAdapterOfDogeWallet;

  /**
   * This adapter writes every column of an existing wallet in one statement; it is used only by
   * update.
   */
  public final EntityDeletionOrUpdateAdapter<DogeWallet> __updateAdapterOfDogeWallet;

  /**
   * Each SharedSQLiteStatement keeps one compiled statement that acquire hands out and release
   * takes back. A concurrent caller that finds it in use gets a new statement instead.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSorting;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByAddressType;

  public final SharedSQLiteStatement __preparedStmtOfUpdateBalance;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncTime;

  public final SharedSQLiteStatement __preparedStmtOfUpdateInIndex;

  public final SharedSQLiteStatement __preparedStmtOfUpdateOutIndex;

  public WalletDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDogeWallet = new EntityInsertionAdapter<DogeWallet>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR IGNORE, a conflicting row is left alone and no error is raised, so insert
        // completes normally even when nothing was written.
        return "INSERT OR IGNORE INTO `doge_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`,`in_index`,`out_index`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The fifteen positions follow the column list above; for example is_hidden is the eleventh
      // column and binds at 11.
      @Override
      public void bind(SupportSQLiteStatement statement, DogeWallet value) {
        statement.bindLong(1, value.getCredentialId());
        if (value.getAddressType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAddressType());
        }
        statement.bindLong(3, value.getDecimals());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getShortName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getShortName());
        }
        if (value.getAlias() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAlias());
        }
        final String _tmpBlockHeight;
        // block_height and balance are BigIntegers turned into text by the converter, so both
        // columns store strings.
        _tmpBlockHeight = __converter.bigIntegerToString(value.getBlockHeight());
        statement.bindString(7, _tmpBlockHeight);
        final String _tmpBalance;
        _tmpBalance = __converter.bigIntegerToString(value.getBalance());
        statement.bindString(8, _tmpBalance);
        statement.bindLong(9, value.getColorIndex());
        statement.bindLong(10, value.getSorting());
        final int _tmp;
        // is_hidden is stored as 1 or 0; getByAddressType reads any non-zero value as true.
        _tmp = value.isHidden() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, value.getLastSyncTime());
        statement.bindLong(13, value.getInIndex());
        statement.bindLong(14, value.getOutIndex());
        if (value.getDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfDogeWallet = new EntityDeletionOrUpdateAdapter<DogeWallet>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites all fifteen columns of the row whose id_credential and
        // address_type equal the wallet's own. The key columns are therefore set to the values
        // they already hold. A constraint violation aborts the statement with an exception, and a
        // wallet with no matching row changes nothing without failing.
        return "UPDATE OR ABORT `doge_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`color_index` = ?,`sorting` = ?,`is_hidden` = ?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`description` = ? WHERE `id_credential` = ? AND `address_type` = ?";
      }

      // Positions 1 to 15 repeat the insert mapping exactly, so a change to one bind method has to
      // be made in the other as well.
      @Override
      public void bind(SupportSQLiteStatement statement, DogeWallet value) {
        statement.bindLong(1, value.getCredentialId());
        if (value.getAddressType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAddressType());
        }
        statement.bindLong(3, value.getDecimals());
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getShortName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getShortName());
        }
        if (value.getAlias() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAlias());
        }
        final String _tmpBlockHeight;
        _tmpBlockHeight = __converter.bigIntegerToString(value.getBlockHeight());
        statement.bindString(7, _tmpBlockHeight);
        final String _tmpBalance;
        _tmpBalance = __converter.bigIntegerToString(value.getBalance());
        statement.bindString(8, _tmpBalance);
        statement.bindLong(9, value.getColorIndex());
        statement.bindLong(10, value.getSorting());
        final int _tmp;
        _tmp = value.isHidden() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, value.getLastSyncTime());
        statement.bindLong(13, value.getInIndex());
        statement.bindLong(14, value.getOutIndex());
        if (value.getDescription() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDescription());
        }
        // Parameters 16 and 17 repeat the key for the WHERE clause. A null address type binds NULL
        // there, which matches no row.
        statement.bindLong(16, value.getCredentialId());
        if (value.getAddressType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getAddressType());
        }
      }
    };
    this.__preparedStmtOfUpdateSorting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every wallet row, of every address type and credential,
        // receives the same sorting value.
        final String _query = "UPDATE doge_wallets SET sorting = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAddressType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every wallet with the given address type, whatever its credential.
        final String _query = "DELETE FROM doge_wallets WHERE address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Here balance is bound as the caller's string exactly as given, with no converter step,
        // unlike update, which converts a BigInteger. A null balance binds SQL NULL.
        final String _query = "UPDATE doge_wallets SET balance = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE doge_wallets SET last_sync_time = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE doge_wallets SET in_index = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOutIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE doge_wallets SET out_index = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
  }

  public final Converters __converter = new Converters();

  @Override
  public Completable updateSorting(final int sorting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction begins. The release in finally returns it
        // to the shared holder, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSorting.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sorting);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows affected, which is discarded here; zero
          // rows is not treated as an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction commits only when setTransactionSuccessful has run. If
          // executeUpdateDelete throws, the change rolls back and the Completable signals the
          // error.
          __db.endTransaction();
          __preparedStmtOfUpdateSorting.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteByAddressType(final String address_type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAddressType.acquire();
        int _argIndex = 1;
        // A null address type binds NULL, which matches no row, so nothing is deleted.
        if (address_type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address_type);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByAddressType.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateBalance(final int credential, final String balance,
      final String address_type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Positions follow the SQL text: 1 is the new balance, 2 the credential and 3 the address
        // type. For example, updateBalance(7, "100", t) sets balance to '100' on the row with
        // id_credential 7 and address_type t.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBalance.acquire();
        int _argIndex = 1;
        if (balance == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, balance);
        }
        _argIndex = 2;
        // The int credential binds as a long, the same way the adapters bind getCredentialId.
        _stmt.bindLong(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address_type);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateBalance.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateLastSyncTime(final int credential, final long last_sync_time,
      final String address_type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncTime.acquire();
        int _argIndex = 1;
        // last_sync_time is bound as a long exactly as given; the method does not check its value.
        _stmt.bindLong(_argIndex, last_sync_time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address_type);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastSyncTime.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateOutIndex(final int credential, final int out_index,
      final String address_type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This has the same shape as updateInIndex, except that out_index is written in position
        // 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOutIndex.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, out_index);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address_type);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOutIndex.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateInIndex(final int credential, final int in_index,
      final String address_type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The new in_index binds first, then the credential and the address type that locate the
        // row. If no row matches, nothing changes and the Completable still completes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInIndex.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, in_index);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, credential);
        _argIndex = 3;
        if (address_type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address_type);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInIndex.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<DogeWallet>> getByAddressType(final String addressType) {
    // Only rows whose address_type equals the argument are returned. A null argument binds NULL,
    // and since NULL = NULL is not true the query yields no rows.
    final String _sql = "SELECT * FROM doge_wallets WHERE address_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addressType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addressType);
    }
    // The query runs again after any write to doge_wallets, including writes made by the methods
    // above and changes to wallets of other address types.
    return RxRoom.createFlowable(__db, new String[] {"doge_wallets"}, new Callable<List<DogeWallet>>() {
      @Override
      public List<DogeWallet> call() throws Exception {
        // The finally block closes the cursor even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAddressType = l0.s.a.i(_cursor, "address_type");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfBlockHeight = l0.s.a.i(_cursor, "block_height");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfIsHidden = l0.s.a.i(_cursor, "is_hidden");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final int _cursorIndexOfInIndex = l0.s.a.i(_cursor, "in_index");
          final int _cursorIndexOfOutIndex = l0.s.a.i(_cursor, "out_index");
          final int _cursorIndexOfDescription = l0.s.a.i(_cursor, "description");
          // getCount only presizes the list; when no wallet matches, an empty list is emitted.
          final List<DogeWallet> _result = new ArrayList<DogeWallet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DogeWallet _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final String _tmpAddressType;
            if (_cursor.isNull(_cursorIndexOfAddressType)) {
              _tmpAddressType = null;
            } else {
              _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
            }
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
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
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBlockHeight)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBlockHeight);
            }
            final BigInteger _tmpBlockHeight;
            // A NULL block_height reaches the converter as null, and balance below takes the same
            // path.
            _tmpBlockHeight = __converter.toBigInteger(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
            }
            final BigInteger _tmpBalance;
            _tmpBalance = __converter.toBigInteger(_tmp_1);
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            // Any non-zero is_hidden value becomes true.
            _tmpIsHidden = _tmp_2 != 0;
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpInIndex;
            _tmpInIndex = _cursor.getInt(_cursorIndexOfInIndex);
            final int _tmpOutIndex;
            _tmpOutIndex = _cursor.getInt(_cursorIndexOfOutIndex);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The constructor arguments follow the insert column order, so a wallet that is
            // written and read back keeps each value in its own field.
            _item = new DogeWallet(_tmpCredentialId,_tmpAddressType,_tmpDecimals,_tmpName,_tmpShortName,_tmpAlias,_tmpBlockHeight,_tmpBalance,_tmpColorIndex,_tmpSorting,_tmpIsHidden,_tmpLastSyncTime,_tmpInIndex,_tmpOutIndex,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The single-argument query returns to the pool only when this callable is finalized, so
        // it stays bound for every run of the query.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insert(final DogeWallet wallet) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This throws when subscribed on the main thread, unless the database allows main-thread
        // queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Because the insert uses OR IGNORE, an existing key leaves the stored wallet untouched,
          // and the transaction still commits.
          __insertionAdapterOfDogeWallet.insert(wallet);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final DogeWallet wallet) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // handle runs the update bound with this wallet's own key. When no row matches, nothing
          // is inserted and the transaction commits anyway.
          __updateAdapterOfDogeWallet.handle(wallet);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
