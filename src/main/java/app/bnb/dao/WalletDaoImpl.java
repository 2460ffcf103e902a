/*
 * Stores BnbWallet objects in bnb_wallets through Room. The constructor builds one insert adapter
 * and four reusable UPDATE or DELETE statements. Each write method takes a statement, binds the
 * caller's arguments, runs it and hands the statement back. observeWallets maps every row of the
 * table into a new list each time Room reports a change to bnb_wallets, so committed writes from
 * this class show up there. balance and block_height pass through the shared Converters instance,
 * while updateBalance binds its String argument directly.
 */
package app.bnb.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.converters.Converters;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import wallet.store.bnb.BnbWallet;

/**
 * Reads and writes bnb_wallets. Every write follows one order: bind arguments, then assertNotMainThread(), beginTransaction(),
 * execute, setTransactionSuccessful(), with endTransaction() in finally.
 */
public final class WalletDaoImpl implements WalletDao {
  /**
   * Applies b(...) to balance and block_height before binding and g(...) to their column text
   * after reading; updateBalance does not use it.
   */
  public final Converters bigIntConverter = new Converters();

  public final RoomDatabase database;

  /**
   * Its c() gives the INSERT text and e(...) binds one BnbWallet; insertWallet passes the wallet
   * to it through g(...).
   */
  public final f<BnbWallet> walletInsertionAdapter;

  /**
   * Each p serves one fixed SQL string. a() returns the statement a write method binds and runs,
   * and d(...) receives that statement back in finally.
   */
  public final p updateSortingStatement;

  public final p deleteAllStatement;

  public final p updateBalanceStatement;

  public final p updateLastSyncTimeStatement;

  public WalletDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.walletInsertionAdapter = new f<BnbWallet>(__db) {
      @Override
      public String c() {
        // With INSERT OR IGNORE, a wallet that clashes with an existing row on a unique or primary
        // key is skipped without an error and the stored row is left as it was. The thirteen
        // placeholders follow the listed column order.
        return "INSERT OR IGNORE INTO `bnb_wallets` (`id_credential`,`address`,`balance`,`decimals`,`block_height`,`name`,`short_name`,`alias`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`,`item_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes 1 to 13 track the column list. Nullable Strings go through a0 when null and
      // through m otherwise. balance and block_height go through b(...) and then m, and the
      // numeric fields go through E.
      @Override
      public void e(final l0.v.a.f statement, final BnbWallet value) {
        statement.E(1, value.getCredentialId());
        if (value.getAddress() == null) {
          statement.a0(2);
        } else {
          statement.m(2, value.getAddress());
        }
        statement.m(3, bigIntConverter.b(value.getBalance()));
        statement.E(4, value.getDecimals());
        statement.m(5, bigIntConverter.b(value.getBlockHeight()));
        if (value.getName() == null) {
          statement.a0(6);
        } else {
          statement.m(6, value.getName());
        }
        if (value.getShortName() == null) {
          statement.a0(7);
        } else {
          statement.m(7, value.getShortName());
        }
        if (value.getAlias() == null) {
          statement.a0(8);
        } else {
          statement.m(8, value.getAlias());
        }
        statement.E(9, value.getColorIndex());
        statement.E(10, value.getSorting());
        final int _tmp;
        // is_hidden is bound as 1 or 0, and observeWallets reads any nonzero value back as true.
        _tmp = value.isHidden() ? 1 : 0;
        statement.E(11, _tmp);
        statement.E(12, value.getLastSyncTime());
        statement.E(13, value.getItemSorting());
      }
    };
    new AtomicBoolean(false);
    this.updateSortingStatement = new p(__db) {
      @Override
      public String c() {
        // There is no WHERE clause, so every wallet row gets the same sorting value.
        final String _query = "UPDATE bnb_wallets SET sorting = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new p(__db) {
      @Override
      public String c() {
        // Removes every row; running it on a table that is already empty is not an error.
        final String _query = "DELETE FROM bnb_wallets";
        return _query;
      }
    };
    this.updateBalanceStatement = new p(__db) {
      @Override
      public String c() {
        // Changes only the rows whose id_credential equals the second argument; if none match,
        // nothing changes and the write still completes.
        final String _query = "UPDATE bnb_wallets SET balance = ? WHERE id_credential = ?";
        return _query;
      }
    };
    this.updateLastSyncTimeStatement = new p(__db) {
      @Override
      public String c() {
        // Placeholder 1 is the new time and placeholder 2 the credential, which is the order
        // updateLastSyncTime binds them in.
        final String _query = "UPDATE bnb_wallets SET last_sync_time = ? WHERE id_credential = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * After the commit, the changed bnb_wallets table makes observeWallets emit again with the new
   * sorting on every row.
   */
  @Override
  public io.reactivex.Completable updateSorting(final int sorting) {
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // The statement taken from a() is handed back with d() in finally, after endTransaction(), even if
        // executing it throws.
        final l0.v.a.f _stmt = updateSortingStatement.a();
        _stmt.E(1, sorting);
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
   * The balance String is bound as given instead of passing through Converters as insertWallet
   * does, and a null balance goes through a0 instead of m.
   */
  @Override
  public io.reactivex.Completable updateBalance(final int credentialId, final String balance) {
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final l0.v.a.f _stmt = updateBalanceStatement.a();
        if (balance == null) {
          _stmt.a0(1);
        } else {
          _stmt.m(1, balance);
        }
        _stmt.E(2, credentialId);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          updateBalanceStatement.d(_stmt);
        }
      }
    });
  }

  /**
   * An unknown credentialId updates no row, and the Completable still completes normally.
   */
  @Override
  public io.reactivex.Completable updateLastSyncTime(final int credentialId, final long lastSyncTime) {
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final l0.v.a.f _stmt = updateLastSyncTimeStatement.a();
        _stmt.E(1, lastSyncTime);
        _stmt.E(2, credentialId);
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
   * Nothing is bound. All rows are removed in one transaction, and observeWallets then emits an
   * empty list.
   */
  @Override
  public io.reactivex.Completable deleteAll() {
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final l0.v.a.f _stmt = deleteAllStatement.a();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.o();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteAllStatement.d(_stmt);
        }
      }
    });
  }

  /**
   * Because the INSERT ignores conflicts, inserting a wallet whose key already exists completes
   * normally and leaves the stored row unchanged.
   */
  @Override
  public io.reactivex.Completable insertWallet(final BnbWallet wallet) {
    return Completable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // An exception from g(wallet) skips setTransactionSuccessful(), while endTransaction() still runs.
          walletInsertionAdapter.g(wallet);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * There is no ORDER BY, so SQLite returns rows in no guaranteed order; the sorting and
   * item_sorting columns are only read, not applied.
   */
  @Override
  public Flowable<List<BnbWallet>> observeWallets() {
    final String _sql = "SELECT `bnb_wallets`.`id_credential` AS `id_credential`, `bnb_wallets`.`address` AS `address`, `bnb_wallets`.`balance` AS `balance`, `bnb_wallets`.`decimals` AS `decimals`, `bnb_wallets`.`block_height` AS `block_height`, `bnb_wallets`.`name` AS `name`, `bnb_wallets`.`short_name` AS `short_name`, `bnb_wallets`.`alias` AS `alias`, `bnb_wallets`.`color_index` AS `color_index`, `bnb_wallets`.`sorting` AS `sorting`, `bnb_wallets`.`is_hidden` AS `is_hidden`, `bnb_wallets`.`last_sync_time` AS `last_sync_time`, `bnb_wallets`.`item_sorting` AS `item_sorting` FROM bnb_wallets";
    // Acquired once with no arguments and released only in finalize(), after the flowable's
    // callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[] {"bnb_wallets"}, new Callable<List<BnbWallet>>() {
      @Override
      public List<BnbWallet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAddress = l0.s.a.i(_cursor, "address");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfBlockHeight = l0.s.a.i(_cursor, "block_height");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfIsHidden = l0.s.a.i(_cursor, "is_hidden");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
          // Sized from the row count, so an empty table gives an empty list.
          final List<BnbWallet> _result = new ArrayList<BnbWallet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BnbWallet _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final BigInteger _tmpBalance;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBalance);
            }
            // balance here, like block_height below, comes from the column text, or null, passed
            // to g(...).
            _tmpBalance = bigIntConverter.g(_tmp);
            final int _tmpDecimals;
            _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
            final BigInteger _tmpBlockHeight;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBlockHeight)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBlockHeight);
            }
            _tmpBlockHeight = bigIntConverter.g(_tmp_1);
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
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            // Any nonzero is_hidden reads as true, and 0 reads as false.
            _tmpIsHidden = _tmp_2 != 0;
            final long _tmpLastSyncTime;
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpItemSorting;
            _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
            // The argument order follows the column order of the INSERT in the adapter.
            _item = new BnbWallet(_tmpCredentialId,_tmpAddress,_tmpBalance,_tmpDecimals,_tmpBlockHeight,_tmpName,_tmpShortName,_tmpAlias,_tmpColorIndex,_tmpSorting,_tmpIsHidden,_tmpLastSyncTime,_tmpItemSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Gives the acquired query back to Room when the callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
