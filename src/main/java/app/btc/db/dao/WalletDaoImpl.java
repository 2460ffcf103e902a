/*
 * Inserts, updates, deletes and reads rows of the btcv_wallets table for WalletDao through a Room
 * database. The constructor builds every statement holder once: an insertion adapter that binds
 * sixteen entity fields for INSERT OR IGNORE, and seven holders that each supply one UPDATE or
 * DELETE. Each single-statement write takes its holder's statement, binds the arguments in
 * placeholder order, runs the statement inside a transaction once subscribed, and hands the
 * statement back to the holder in finally. The two reads return Flowables that Room re-runs
 * whenever btcv_wallets changes, and they map each row to an entity through the shared Converters.
 */
package app.btc.db.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.converters.Converters;
import app.brilenor.storage.entity.BtcvWalletEntity;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

import io.reactivex.Completable;
import io.reactivex.Flowable;

@SuppressWarnings({"unchecked", "cast", "deprecation"})
public final class WalletDaoImpl implements WalletDao {
  // Every statement and transaction in this class uses this one database.
  public final RoomDatabase __db;

  // Built once in the constructor; insertWallet reuses it on every call.
  public final f<BtcvWalletEntity> __insertionAdapterOfBtcvWalletEntity;

  // Backs updateSorting(int). Its UPDATE has no WHERE clause, so it changes every wallet row.
  public final p __preparedStmtOfUpdateSorting;

  // Backs the three-argument updateSorting, which makes the same change for the rows matching one
  // credential and address type.
  public final p __preparedStmtOfUpdateSorting_1;

  // Backs deleteByAddressType, which can remove several wallets that share one address type.
  public final p __preparedStmtOfDeleteByAddressType;

  // This holder and the three after it each set one column on the rows matching a credential id
  // and address type.
  public final p __preparedStmtOfUpdateBalance;

  public final p __preparedStmtOfUpdateLastSyncTime;

  public final p __preparedStmtOfUpdateInIndex;

  public final p __preparedStmtOfUpdateOutIndex;

  // The insertion adapter and both reads share this converter, so block height and balance are
  // read back in the same text form they were written in.
  public final Converters __converters = new Converters();

  public WalletDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBtcvWalletEntity = new f<BtcvWalletEntity>(__db) {
      @Override
      public String c() {
        // OR IGNORE keeps the existing row when an insert conflicts with it and drops the new row
        // without an error. Inserting a wallet that is already stored therefore keeps its old
        // balance, indexes and sorting, and those change only through the update methods.
        return "INSERT OR IGNORE INTO `btcv_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`,`in_index`,`out_index`,`description`,`item_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(l0.v.a.f stmt, BtcvWalletEntity value) {
        stmt.E(1, value.getCredentialId());
        if (value.getAddressType() == null) {
          stmt.a0(2);
        } else {
          stmt.m(2, value.getAddressType());
        }
        stmt.E(3, value.getDecimals());
        if (value.getName() == null) {
          stmt.a0(4);
        } else {
          stmt.m(4, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.a0(5);
        } else {
          stmt.m(5, value.getShortName());
        }
        if (value.getAlias() == null) {
          stmt.a0(6);
        } else {
          stmt.m(6, value.getAlias());
        }
        final String _tmp;
        // Block height and balance are written in the converter's text form, which toBigInteger
        // turns back into a BigInteger on read.
        _tmp = __converters.bigIntegerToString(value.getBlockHeight());
        stmt.m(7, _tmp);
        final String _tmp_1;
        _tmp_1 = __converters.bigIntegerToString(value.getBalance());
        stmt.m(8, _tmp_1);
        stmt.E(9, value.getColorIndex());
        stmt.E(10, value.getSorting());
        final int _tmp_2;
        // is_hidden is stored as 1 or 0, and both reads treat any non-zero value as true.
        _tmp_2 = value.isHidden() ? 1 : 0;
        stmt.E(11, _tmp_2);
        stmt.E(12, value.getLastSyncTime());
        stmt.E(13, value.getInIndex());
        stmt.E(14, value.getOutIndex());
        if (value.getDescription() == null) {
          stmt.a0(15);
        } else {
          stmt.m(15, value.getDescription());
        }
        stmt.E(16, value.getItemSorting());
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateSorting = new p(__db) {
      @Override
      public String c() {
        // Without a WHERE clause, updateSorting(4) sets sorting to 4 on every wallet row.
        // WalletDao's updateGroup default method calls the method that uses this statement.
        final String _query = "UPDATE btcv_wallets SET sorting = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSorting_1 = new p(__db) {
      @Override
      public String c() {
        // Sets the same column only on rows matching both credential and address type. If no row
        // matches, nothing changes and no error is raised.
        final String _query = "UPDATE btcv_wallets SET sorting = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteByAddressType = new p(__db) {
      @Override
      public String c() {
        // Removes every wallet with the bound address type. WalletDao's delete default method
        // calls the method that uses this statement.
        final String _query = "DELETE FROM btcv_wallets WHERE address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBalance = new p(__db) {
      @Override
      public String c() {
        // The balance string is bound exactly as the caller passes it, while insertWallet writes
        // balance through bigIntegerToString. Both reads then pass whatever is stored to
        // toBigInteger.
        final String _query = "UPDATE btcv_wallets SET balance = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncTime = new p(__db) {
      @Override
      public String c() {
        // Stores the time as a long, and both reads load it back with getLong.
        final String _query = "UPDATE btcv_wallets SET last_sync_time = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInIndex = new p(__db) {
      @Override
      public String c() {
        // in_index and out_index (next statement) are each written alone, so changing one leaves
        // the other as it was.
        final String _query = "UPDATE btcv_wallets SET in_index = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOutIndex = new p(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE btcv_wallets SET out_index = ? WHERE id_credential = ? AND address_type = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertWallet(final BtcvWalletEntity walletEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // the insert runs inside a database transaction
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfBtcvWalletEntity.g(walletEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateSorting(final int sorting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken and bound before the thread check and before the transaction
        // begins, and it is returned to the holder in the finally block below.
        final l0.v.a.f _stmt = __preparedStmtOfUpdateSorting.a();
        int _argIndex = 1;
        // The statement has only one placeholder, so index 1 carries the sorting value.
        _stmt.E(_argIndex, sorting);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // update back.
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // hands the shared statement back for reuse
          __preparedStmtOfUpdateSorting.d(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateSorting(final int credentialId, final int sorting,
      final String addressType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateSorting_1.a();
        int _argIndex = 1;
        _stmt.E(_argIndex, sorting);
        _argIndex = 2;
        _stmt.E(_argIndex, credentialId);
        _argIndex = 3;
        if (addressType == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, addressType);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSorting_1.d(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteByAddressType(final String addressType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfDeleteByAddressType.a();
        int _argIndex = 1;
        if (addressType == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, addressType);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByAddressType.d(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateBalance(final int credentialId, final String balance,
      final String addressType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateBalance.a();
        int _argIndex = 1;
        if (balance == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, balance);
        }
        _argIndex = 2;
        _stmt.E(_argIndex, credentialId);
        _argIndex = 3;
        if (addressType == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, addressType);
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
  public Completable updateLastSyncTime(final int credentialId, final long timeMillis,
      final String addressType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateLastSyncTime.a();
        int _argIndex = 1;
        // timeMillis is a long and fills placeholder 1, followed by the credential id and the
        // address type.
        _stmt.E(_argIndex, timeMillis);
        _argIndex = 2;
        _stmt.E(_argIndex, credentialId);
        _argIndex = 3;
        if (addressType == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, addressType);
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
  public Completable updateOutIndex(final int credentialId, final int outIndex,
      final String addressType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateOutIndex.a();
        int _argIndex = 1;
        _stmt.E(_argIndex, outIndex);
        _argIndex = 2;
        _stmt.E(_argIndex, credentialId);
        _argIndex = 3;
        if (addressType == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, addressType);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOutIndex.d(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateInIndex(final int credentialId, final int inIndex,
      final String addressType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final l0.v.a.f _stmt = __preparedStmtOfUpdateInIndex.a();
        int _argIndex = 1;
        _stmt.E(_argIndex, inIndex);
        _argIndex = 2;
        _stmt.E(_argIndex, credentialId);
        _argIndex = 3;
        if (addressType == null) {
          _stmt.a0(_argIndex);
        } else {
          _stmt.m(_argIndex, addressType);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          _stmt.o();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInIndex.d(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<BtcvWalletEntity>> getWalletsByAddressType(final String addressType) {
    // Unlike getAllWallets, this query selects with * and filters on one bound argument.
    final String _sql = "SELECT * FROM btcv_wallets WHERE address_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindNull turns the filter into address_type = NULL, which SQL never treats as true, so a
    // null addressType yields an empty list.
    if (addressType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addressType);
    }
    // Room runs the callable on subscription and again after each write to btcv_wallets, including
    // writes from this class's own update, insert and delete methods.
    return RxRoom.createFlowable(__db, new String[]{"btcv_wallets"}, new Callable<List<BtcvWalletEntity>>() {
      @Override
      public List<BtcvWalletEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found once before the loop and reused for every row.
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
          final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
          // getCount only sets the list's starting capacity. When no row matches, the result is an
          // empty list, not null.
          final List<BtcvWalletEntity> _result = new ArrayList<BtcvWalletEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BtcvWalletEntity _item;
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
            // Block height and balance come back through the converter from their stored text, or
            // from null when the column is null.
            _tmpBlockHeight = __converters.toBigInteger(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
            }
            final BigInteger _tmpBalance;
            _tmpBalance = __converters.toBigInteger(_tmp_1);
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            // Any non-zero is_hidden reads as true, so the 1 written by the insertion adapter
            // reads back as true.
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
            final int _tmpItemSorting;
            _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
            // The constructor arguments follow the column order of the insert statement, from
            // credential id to item sorting.
            _item = new BtcvWalletEntity(_tmpCredentialId,_tmpAddressType,_tmpDecimals,_tmpName,_tmpShortName,_tmpAlias,_tmpBlockHeight,_tmpBalance,_tmpColorIndex,_tmpSorting,_tmpIsHidden,_tmpLastSyncTime,_tmpInIndex,_tmpOutIndex,_tmpDescription,_tmpItemSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that a failure while mapping rows does not leave it
          // open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when the callable is finalized, because Room re-runs
        // the callable after every change.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<BtcvWalletEntity>> getAllWallets() {
    // The query has no ORDER BY, so SQLite guarantees no row order. Callers that need the sorting
    // or item_sorting order have to sort the list themselves.
    final String _sql = "SELECT `btcv_wallets`.`id_credential` AS `id_credential`, `btcv_wallets`.`address_type` AS `address_type`, `btcv_wallets`.`decimals` AS `decimals`, `btcv_wallets`.`name` AS `name`, `btcv_wallets`.`short_name` AS `short_name`, `btcv_wallets`.`alias` AS `alias`, `btcv_wallets`.`block_height` AS `block_height`, `btcv_wallets`.`balance` AS `balance`, `btcv_wallets`.`color_index` AS `color_index`, `btcv_wallets`.`sorting` AS `sorting`, `btcv_wallets`.`is_hidden` AS `is_hidden`, `btcv_wallets`.`last_sync_time` AS `last_sync_time`, `btcv_wallets`.`in_index` AS `in_index`, `btcv_wallets`.`out_index` AS `out_index`, `btcv_wallets`.`description` AS `description`, `btcv_wallets`.`item_sorting` AS `item_sorting` FROM btcv_wallets";
    // The query takes zero bind arguments. This one query object serves every re-run and is
    // released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"btcv_wallets"}, new Callable<List<BtcvWalletEntity>>() {
      @Override
      public List<BtcvWalletEntity> call() throws Exception {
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
          final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
          // The row mapping below matches getWalletsByAddressType column for column, so a change
          // to the entity's fields has to be made in both places.
          final List<BtcvWalletEntity> _result = new ArrayList<BtcvWalletEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BtcvWalletEntity _item;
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
            _tmpBlockHeight = __converters.toBigInteger(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
            }
            final BigInteger _tmpBalance;
            _tmpBalance = __converters.toBigInteger(_tmp_1);
            final int _tmpColorIndex;
            _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
            final int _tmpSorting;
            _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
            final boolean _tmpIsHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
            // Any non-zero stored value reads as true, as in the filtered query.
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
            final int _tmpItemSorting;
            _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
            _item = new BtcvWalletEntity(_tmpCredentialId,_tmpAddressType,_tmpDecimals,_tmpName,_tmpShortName,_tmpAlias,_tmpBlockHeight,_tmpBalance,_tmpColorIndex,_tmpSorting,_tmpIsHidden,_tmpLastSyncTime,_tmpInIndex,_tmpOutIndex,_tmpDescription,_tmpItemSorting);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // This query object is released only once, when the callable is finalized.
        _statement.release();
      }
    });
  }
}
