/*
 * Implements TokenDao with Room over the eth_tokens table. The constructor builds an insert
 * adapter, a full-row update adapter and five shared single-purpose statements; the write methods
 * borrow one, bind their arguments, run it inside a transaction and hand it back for reuse.
 * Balances move between BigInteger and a string column through balanceConverter, on the way in
 * when binding and on the way out when reading rows. The two queries return Flowables that run
 * again after any change to eth_tokens. Nothing runs until a returned Completable or Flowable is
 * subscribed.
 */
package app.wallet.db.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;

import android.database.Cursor;

import app.db.converters.Converters;
import app.wallet.eth.storage.EthToken;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RxRoom;

public final class TokenDaoImpl implements TokenDao {
  public final RoomDatabase __db;

  /**
   * Used by both bind methods and both queries, so a balance written here reads back through the
   * matching conversion.
   */
  public final Converters balanceConverter = new Converters();

  /**
   * Writes a whole EthToken row and skips it when it clashes with an existing row's key.
   */
  public final EntityInsertionAdapter<EthToken> __insertionAdapterOfEthToken;

  /**
   * Rewrites every column of the row whose credential, account and contract match the given token.
   */
  public final EntityDeletionOrUpdateAdapter<EthToken> __updateAdapterOfEthToken;

  /**
   * Matches on contract_address alone; see its query below.
   */
  public final SharedSQLiteStatement updateSorting;

  public final SharedSQLiteStatement updateItemSorting;

  public final SharedSQLiteStatement updateBalance;

  public final SharedSQLiteStatement updateLastSyncTime;

  public final SharedSQLiteStatement __preparedStmtOfDeleteToken;

  public TokenDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEthToken = new EntityInsertionAdapter<EthToken>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that clashes on a unique or primary key without raising an error,
        // so insertToken never overwrites an existing token, unlike the account insert, which
        // replaces; changes to an existing token go through updateToken.
        return "INSERT OR IGNORE INTO `eth_tokens` (`id_credential`,`account_index`,`contract_address`,`balance`,`decimals`,`name`,`short_name`,`color_index`,`sorting`,`alias`,`last_sync_time`,`item_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement f, EthToken value) {
        // Bind positions 1 to 12 follow the column list in the query above, and the EthToken
        // constructor in both queries takes its values in that same order.
        f.bindLong(1, value.getCredentialId());
        f.bindLong(2, value.getAccountIndex());
        if (value.getContractAddress() == null) {
          f.bindNull(3);
        } else {
          f.bindString(3, value.getContractAddress());
        }
        final String _tmp;
        // The balance is stored as text, so values larger than a 64-bit integer survive; for
        // example 2^70 fits as a string but not in a long.
        _tmp = balanceConverter.bigIntegerToString(value.getBalance());
        f.bindString(4, _tmp);
        f.bindLong(5, value.getDecimals());
        if (value.getName() == null) {
          f.bindNull(6);
        } else {
          f.bindString(6, value.getName());
        }
        if (value.getShortName() == null) {
          f.bindNull(7);
        } else {
          f.bindString(7, value.getShortName());
        }
        f.bindLong(8, value.getColorIndex());
        f.bindLong(9, value.getSorting());
        if (value.getAlias() == null) {
          f.bindNull(10);
        } else {
          f.bindString(10, value.getAlias());
        }
        // Bound as a long, and read back with getLong, so values past the int range are kept.
        f.bindLong(11, value.getLastSyncTime());
        f.bindLong(12, value.getItemSorting());
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfEthToken = new EntityDeletionOrUpdateAdapter<EthToken>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint violation, undoes its changes and raises
        // an error, which fails the Completable and rolls back the transaction.
        return "UPDATE OR ABORT `eth_tokens` SET `id_credential` = ?,`account_index` = ?,`contract_address` = ?,`balance` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`color_index` = ?,`sorting` = ?,`alias` = ?,`last_sync_time` = ?,`item_sorting` = ? WHERE `id_credential` = ? AND `account_index` = ? AND `contract_address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement f, EthToken value) {
        f.bindLong(1, value.getCredentialId());
        f.bindLong(2, value.getAccountIndex());
        if (value.getContractAddress() == null) {
          f.bindNull(3);
        } else {
          f.bindString(3, value.getContractAddress());
        }
        final String _tmp;
        _tmp = balanceConverter.bigIntegerToString(value.getBalance());
        f.bindString(4, _tmp);
        f.bindLong(5, value.getDecimals());
        if (value.getName() == null) {
          f.bindNull(6);
        } else {
          f.bindString(6, value.getName());
        }
        if (value.getShortName() == null) {
          f.bindNull(7);
        } else {
          f.bindString(7, value.getShortName());
        }
        f.bindLong(8, value.getColorIndex());
        f.bindLong(9, value.getSorting());
        if (value.getAlias() == null) {
          f.bindNull(10);
        } else {
          f.bindString(10, value.getAlias());
        }
        f.bindLong(11, value.getLastSyncTime());
        f.bindLong(12, value.getItemSorting());
        // The WHERE key at positions 13 to 15 is bound from the same object as the SET values, so
        // updateToken cannot change id_credential, account_index or contract_address: SET writes
        // back exactly the key the WHERE matched.
        f.bindLong(13, value.getCredentialId());
        f.bindLong(14, value.getAccountIndex());
        if (value.getContractAddress() == null) {
          f.bindNull(15);
        } else {
          f.bindString(15, value.getContractAddress());
        }
      }
    };
    this.updateSorting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on contract_address alone, so every account and credential holding that contract
        // gets the same sorting value.
        final String _query = "UPDATE eth_tokens SET sorting = ? WHERE contract_address = ?";
        return _query;
      }
    };
    this.updateItemSorting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches account and contract but not id_credential, so the value applies to that account
        // index under every credential.
        final String _query = "UPDATE eth_tokens SET item_sorting = ? WHERE account_index = ? AND contract_address = ?";
        return _query;
      }
    };
    this.updateBalance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the same three key columns that the update adapter uses, so it touches the row
        // updateToken would, changing only balance.
        final String _query = "UPDATE eth_tokens SET balance = ? WHERE id_credential = ? AND contract_address = ? AND account_index = ?";
        return _query;
      }
    };
    this.updateLastSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same three-column key as the balance update; only last_sync_time changes.
        final String _query = "UPDATE eth_tokens SET last_sync_time = ? WHERE id_credential = ? AND contract_address = ? AND account_index = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ignores id_credential, so it removes the contract from that account index under every
        // credential.
        final String _query = "DELETE FROM eth_tokens WHERE contract_address = ? AND account_index = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertToken(final EthToken token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Throws before any work if called on the main thread, unless the database allows
        // main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // A skipped conflicting row still lets the transaction commit, so the Completable
          // completes either way.
          __insertionAdapterOfEthToken.insert(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateToken(final EthToken token) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // A token whose key matches no row updates nothing and the Completable still completes.
          __updateAdapterOfEthToken.handle(token);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateBalance(final int credentialId, final String contractAddress,
      final int accountIndex, final String balance) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholder order differs from the parameter order: 1 balance, 2 credentialId, 3
        // contractAddress, 4 accountIndex, following SET and then WHERE in the query.
        final SupportSQLiteStatement _stmt = updateBalance.acquire();
        int _argIndex = 1;
        if (balance == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // The string is written as given, so it has to be in the form balanceConverter turns
          // back into a BigInteger when the row is read.
          _stmt.bindString(_argIndex, balance);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, credentialId);
        _argIndex = 3;
        // A null contract address binds SQL NULL, and since NULL = NULL is not true in SQL, such a
        // call matches no rows.
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contractAddress);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, accountIndex);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so a key that matches nothing completes without
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement for reuse
          updateBalance.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateLastSyncTime(final int credentialId, final String contractAddress,
      final int accountIndex, final long lastSyncTime) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholder 1 is the new time; 2 to 4 are the credential, contract and account key.
        final SupportSQLiteStatement _stmt = updateLastSyncTime.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastSyncTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, credentialId);
        _argIndex = 3;
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contractAddress);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, accountIndex);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement for reuse
          updateLastSyncTime.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateItemSorting(final int itemSorting, final int accountIndex,
      final String contractAddress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Here the placeholder order equals the parameter order: itemSorting, accountIndex,
        // contractAddress.
        final SupportSQLiteStatement _stmt = updateItemSorting.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, itemSorting);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accountIndex);
        _argIndex = 3;
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contractAddress);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Only the transaction decides commit or rollback; a statement that matches no row still
          // commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement for reuse
          updateItemSorting.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateSorting(final int sorting, final String contractAddress) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholder 1 is the sorting value and 2 the contract address; no account or credential
        // is bound.
        final SupportSQLiteStatement _stmt = updateSorting.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sorting);
        _argIndex = 2;
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contractAddress);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement for reuse
          updateSorting.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteToken(final String contractAddress, final int accountIndex) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholder 1 is the contract address and 2 the account index, matching the WHERE order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteToken.acquire();
        int _argIndex = 1;
        if (contractAddress == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contractAddress);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accountIndex);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // Deleting a pair that is not stored removes nothing and still completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // release the shared statement for reuse
          __preparedStmtOfDeleteToken.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<EthToken>> getTokensByContractAndAccount(final String contractAddress,
      final int accountIndex) {
    final String _sql = "SELECT * FROM eth_tokens WHERE contract_address = ? AND account_index = ?";
    // Two arguments for the two placeholders; they are bound once here and reused every time the
    // Flowable runs the query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contractAddress);
    _argIndex = 2;
    _statement.bindLong(_argIndex, accountIndex);
    // Runs again after any change to eth_tokens, including changes to other contracts or accounts,
    // and emits the filtered list anew each time.
    return RxRoom.createFlowable(__db, new String[]{"eth_tokens"}, new Callable<List<EthToken>>() {
      @Override
      public List<EthToken> call() throws Exception {
        // The cursor is closed in the finally block, so a failing row read still frees it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
          final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
          // Sized from the row count; no matching rows give an empty list rather than null.
          final List<EthToken> _result = new ArrayList<EthToken>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EthToken _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final int _tmpAccountIndex;
            _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final BigInteger _tmpBalance;
            final String _tmp;
            // A NULL balance column reaches toBigInteger as null rather than being skipped.
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBalance);
            }
            _tmpBalance = balanceConverter.toBigInteger(_tmp);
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
            // Read as a long to match the bindLong on write.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpItemSorting;
            _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
            // Constructor arguments follow the column order of the insert query.
            _item = new EthToken(_tmpCredentialId,_tmpAccountIndex,_tmpContractAddress,_tmpBalance,_tmpDecimals,_tmpName,_tmpShortName,_tmpColorIndex,_tmpSorting,_tmpAlias,_tmpLastSyncTime,_tmpItemSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once this callable is finalized, since the Flowable keeps
        // running the same bound statement on each table change.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<EthToken>> getAllTokens() {
    // Lists every column explicitly; the rows come back with no ORDER BY, so callers that need the
    // sorting or item_sorting order have to sort themselves.
    final String _sql = "SELECT `eth_tokens`.`id_credential` AS `id_credential`, `eth_tokens`.`account_index` AS `account_index`, `eth_tokens`.`contract_address` AS `contract_address`, `eth_tokens`.`balance` AS `balance`, `eth_tokens`.`decimals` AS `decimals`, `eth_tokens`.`name` AS `name`, `eth_tokens`.`short_name` AS `short_name`, `eth_tokens`.`color_index` AS `color_index`, `eth_tokens`.`sorting` AS `sorting`, `eth_tokens`.`alias` AS `alias`, `eth_tokens`.`last_sync_time` AS `last_sync_time`, `eth_tokens`.`item_sorting` AS `item_sorting` FROM eth_tokens";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the whole table on subscription and again after each change to eth_tokens.
    return RxRoom.createFlowable(__db, new String[]{"eth_tokens"}, new Callable<List<EthToken>>() {
      @Override
      public List<EthToken> call() throws Exception {
        // The cursor is closed in the finally block, so a failing row read still frees it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
          final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
          final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
          final int _cursorIndexOfBalance = l0.s.a.i(_cursor, "balance");
          final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
          final int _cursorIndexOfName = l0.s.a.i(_cursor, "name");
          final int _cursorIndexOfShortName = l0.s.a.i(_cursor, "short_name");
          final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
          final int _cursorIndexOfSorting = l0.s.a.i(_cursor, "sorting");
          final int _cursorIndexOfAlias = l0.s.a.i(_cursor, "alias");
          final int _cursorIndexOfLastSyncTime = l0.s.a.i(_cursor, "last_sync_time");
          final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
          // Sized from the row count; an empty table gives an empty list.
          final List<EthToken> _result = new ArrayList<EthToken>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EthToken _item;
            final int _tmpCredentialId;
            _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
            final int _tmpAccountIndex;
            _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
            final String _tmpContractAddress;
            if (_cursor.isNull(_cursorIndexOfContractAddress)) {
              _tmpContractAddress = null;
            } else {
              _tmpContractAddress = _cursor.getString(_cursorIndexOfContractAddress);
            }
            final BigInteger _tmpBalance;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBalance);
            }
            // The stored string goes back through the same converter that wrote it, restoring the
            // BigInteger.
            _tmpBalance = balanceConverter.toBigInteger(_tmp);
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
            // Read as a long to match the bindLong on write.
            _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
            final int _tmpItemSorting;
            _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
            // Same constructor argument order as the filtered query and the insert column list.
            _item = new EthToken(_tmpCredentialId,_tmpAccountIndex,_tmpContractAddress,_tmpBalance,_tmpDecimals,_tmpName,_tmpShortName,_tmpColorIndex,_tmpSorting,_tmpAlias,_tmpLastSyncTime,_tmpItemSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once this callable is finalized.
        _statement.release();
      }
    });
  }
}
