/*
 * Implements the wallet store on a Room database, over the bch_wallets table. The constructor
 * builds, once, an insert adapter, an update adapter and four single-statement objects, each
 * overriding c() to supply its SQL. Each write method binds its arguments and calls its statement
 * or adapter between beginTransaction and endTransaction, inside a Completable that does nothing
 * until subscribed. BigInteger block height and balance pass through a shared Converters instance:
 * they become strings on write and are turned back on read. getWallets returns a Flowable that
 * re-reads the whole table whenever bch_wallets changes, so each write here shows up there once
 * its transaction commits.
 */
package app.bch.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bch.storage.entity.BchWalletEntity;
import app.db.converters.Converters;
import l0.s.a;
import l0.t.e;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * The four single-statement methods share one order: take and bind the statement, call
 * assertNotMainThread, then beginTransaction, the write and setTransactionSuccessful, and finally
 * endTransaction followed by d().
 */
@SuppressWarnings("unchecked")
public final class WalletDaoImpl implements WalletDao {
    /**
     * Database that every statement, transaction and Flowable of this class uses; all six write
     * objects are built on it.
     */
    public final RoomDatabase __db;

    /**
     * Write path of insertWallet: its c() gives the INSERT OR IGNORE SQL, and its e() binds twelve
     * fields.
     */
    public final f<BchWalletEntity> __insertionAdapterOfWalletEntity;

    /**
     * Write path of updateWallet: it binds the same twelve fields, plus the credential id a second
     * time for the WHERE clause.
     */
    public final e<BchWalletEntity> __updateAdapterOfWalletEntity;

    /**
     * Each of the four p fields below holds one fixed SQL string from c(). Their methods take a
     * statement from a(), bind it, call o() on it, and pass it to d() afterwards.
     */
    public final p __preparedStmtOfUpdateSorting;

    public final p __preparedStmtOfDeleteByAddressType;

    public final p __preparedStmtOfUpdateBalance;

    public final p __preparedStmtOfUpdateLastSyncTime;

    /**
     * Shared by both adapters and getWallets, so block height and balance are written and read
     * through the same Converters object.
     */
    public final Converters __typeConverters = new Converters();

    public WalletDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWalletEntity = new f<BchWalletEntity>(__db) {
            @Override
            public String c() {
                // nullif(?, 0) turns a bound credential id of 0 into NULL and passes any other id
                // through, so 0 becomes NULL and 7 stays 7. With OR IGNORE, a row that hits a
                // constraint conflict is skipped without a SQLite error, leaving the existing
                // wallet untouched.
                return "INSERT OR IGNORE INTO `bch_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`color_index`,`sorting`,`last_sync_time`,`is_hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final l0.v.a.f statement,
                    final BchWalletEntity value) {
                // Bind positions follow the column list in c(), from 1 (credential id) to 12
                // (is_hidden). The id is bound as a number even when it is 0; the SQL's nullif,
                // not Java, turns 0 into NULL.
                statement.E(1, value.getCredentialId());
                if (value.getAddressType() == null) {
                    statement.a0(2);
                } else {
                    statement.m(2, value.getAddressType());
                }
                statement.E(3, value.getDecimals());
                if (value.getName() == null) {
                    statement.a0(4);
                } else {
                    statement.m(4, value.getName());
                }
                if (value.getShortName() == null) {
                    statement.a0(5);
                } else {
                    statement.m(5, value.getShortName());
                }
                if (value.getAlias() == null) {
                    statement.a0(6);
                } else {
                    statement.m(6, value.getAlias());
                }
                final String _tmp;
                // Block height and balance are turned into strings first, so both columns hold the
                // converter's text form, which getWallets reads back with toBigInteger.
                _tmp = __typeConverters.bigIntegerToString(value.getBlockHeight());
                statement.m(7, _tmp);
                final String _tmp_1;
                _tmp_1 = __typeConverters.bigIntegerToString(value.getBalance());
                statement.m(8, _tmp_1);
                statement.E(9, value.getColorIndex());
                statement.E(10, value.getSorting());
                statement.E(11, value.getLastSyncTime());
                // Stored as 1 or 0; getWallets reads any non-zero value as true.
                statement.E(12, value.isHidden() ? 1 : 0);
            }
        };
        this.__updateAdapterOfWalletEntity = new e<BchWalletEntity>(__db) {
            @Override
            public String c() {
                // Every column, id_credential included, is set from the entity, and the row is
                // chosen by that same id, so the key is rewritten with its own value. An entity
                // whose id matches no row changes nothing. OR ABORT makes a constraint conflict
                // throw, which skips setTransactionSuccessful in updateWallet and rolls the change
                // back.
                return "UPDATE OR ABORT `bch_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`color_index` = ?,`sorting` = ?,`last_sync_time` = ?,`is_hidden` = ? WHERE `id_credential` = ?";
            }

            @Override
            public void e(final l0.v.a.f statement,
                    final BchWalletEntity value) {
                // Positions 1 to 12 repeat the insert binding; position 13 is the WHERE
                // placeholder.
                statement.E(1, value.getCredentialId());
                if (value.getAddressType() == null) {
                    statement.a0(2);
                } else {
                    statement.m(2, value.getAddressType());
                }
                statement.E(3, value.getDecimals());
                if (value.getName() == null) {
                    statement.a0(4);
                } else {
                    statement.m(4, value.getName());
                }
                if (value.getShortName() == null) {
                    statement.a0(5);
                } else {
                    statement.m(5, value.getShortName());
                }
                if (value.getAlias() == null) {
                    statement.a0(6);
                } else {
                    statement.m(6, value.getAlias());
                }
                final String _tmp;
                _tmp = __typeConverters.bigIntegerToString(value.getBlockHeight());
                statement.m(7, _tmp);
                final String _tmp_1;
                _tmp_1 = __typeConverters.bigIntegerToString(value.getBalance());
                statement.m(8, _tmp_1);
                statement.E(9, value.getColorIndex());
                statement.E(10, value.getSorting());
                statement.E(11, value.getLastSyncTime());
                statement.E(12, value.isHidden() ? 1 : 0);
                // Binds the id a second time for WHERE id_credential = ?. Without this line, e()
                // would give the WHERE placeholder no value.
                statement.E(13, value.getCredentialId());
            }
        };
        this.__preparedStmtOfUpdateSorting = new p(__db) {
            @Override
            public String c() {
                // There is no WHERE clause, so one call gives every wallet row the same value:
                // updateSorting(2) sets sorting to 2 on all rows.
                final String _query = "UPDATE bch_wallets SET sorting = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByAddressType = new p(__db) {
            @Override
            public String c() {
                // Deletes every wallet whose address_type equals the argument, however many there
                // are.
                final String _query = "DELETE FROM bch_wallets WHERE address_type = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBalance = new p(__db) {
            @Override
            public String c() {
                // Placeholder 1 is the new balance and placeholder 2 the credential id;
                // updateBalance binds them in that order.
                final String _query = "UPDATE bch_wallets SET balance = ? WHERE id_credential = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLastSyncTime = new p(__db) {
            @Override
            public String c() {
                // Placeholder 1 is the time and placeholder 2 the credential id;
                // updateLastSyncTime binds them in that order.
                final String _query = "UPDATE bch_wallets SET last_sync_time = ? WHERE id_credential = ?";
                return _query;
            }
        };
        // Created and discarded; has no effect.
        new AtomicBoolean(false);
    }

    @Override
    public io.reactivex.Completable updateSorting(final int sorting) {
        // Lazy: the update runs on each subscription, not when this method returns.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is taken from a() and bound before the transaction starts. It is
                // passed to d() in the finally block, after endTransaction.
                final l0.v.a.f _stmt = __preparedStmtOfUpdateSorting.a();
                _stmt.E(1, sorting);
                // Checked before beginTransaction, so a call on the main thread fails without
                // opening a transaction; subscribe on a background scheduler.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // setTransactionSuccessful() follows the write inside try, so it is reached only when the update
                    // completes without throwing. endTransaction() runs on every path.
                    _stmt.o();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; otherwise the
                    // update is rolled back.
                    __db.endTransaction();
                    // Runs after endTransaction, so the statement is passed to d() only once the
                    // transaction is closed.
                    __preparedStmtOfUpdateSorting.d(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable deleteByAddressType(final String addressType) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfDeleteByAddressType.a();
                if (addressType == null) {
                    _stmt.a0(1);
                } else {
                    _stmt.m(1, addressType);
                }
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Any number of rows may match, including none; the Completable completes the
                    // same way in each case.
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
    public io.reactivex.Completable updateBalance(final int credentialId, final String balance) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfUpdateBalance.a();
                // balance is bound as the given string, without going through __typeConverters as
                // it does in the adapters. getWallets then hands this exact text to toBigInteger,
                // so the caller must pass it in the form bigIntegerToString produces.
                if (balance == null) {
                    _stmt.a0(1);
                } else {
                    _stmt.m(1, balance);
                }
                // The credential id goes to placeholder 2 for the WHERE clause. An id with no
                // matching row updates nothing, and the Completable still completes.
                _stmt.E(2, credentialId);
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
    public io.reactivex.Completable updateLastSyncTime(final int credentialId, final long lastSyncTime) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfUpdateLastSyncTime.a();
                // Time goes to placeholder 1 and id to placeholder 2, matching the SQL. Swapping
                // them would write the id into last_sync_time and match rows on the time.
                _stmt.E(1, lastSyncTime);
                _stmt.E(2, credentialId);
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
    public io.reactivex.Completable insertWallet(final BchWalletEntity walletEntity) {
        // Lazy, like every write here: each subscription hands the entity to the adapter again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Hands this one entity to the adapter's g() inside the transaction. A row
                    // skipped by OR IGNORE raises no SQLite error, so the transaction still
                    // commits.
                    __insertionAdapterOfWalletEntity.g(walletEntity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable updateWallet(final BchWalletEntity walletEntity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // Passes the entity to the update adapter's f(). If that throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls the change
                    // back.
                    __updateAdapterOfWalletEntity.f(walletEntity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<BchWalletEntity>> getWallets() {
        // Reads the whole table with no WHERE or ORDER BY. Hidden wallets are included, no
        // ordering is applied here, and rows come in whatever order SQLite returns.
        final String _sql = "SELECT `bch_wallets`.`id_credential` AS `id_credential`, `bch_wallets`.`address_type` AS `address_type`, `bch_wallets`.`decimals` AS `decimals`, `bch_wallets`.`name` AS `name`, `bch_wallets`.`short_name` AS `short_name`, `bch_wallets`.`alias` AS `alias`, `bch_wallets`.`block_height` AS `block_height`, `bch_wallets`.`balance` AS `balance`, `bch_wallets`.`color_index` AS `color_index`, `bch_wallets`.`sorting` AS `sorting`, `bch_wallets`.`last_sync_time` AS `last_sync_time`, `bch_wallets`.`is_hidden` AS `is_hidden` FROM bch_wallets";
        // No placeholders, so the argument count is 0. The query is built once per getWallets call
        // and reused on each re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Emits on subscription and again after every committed change to bch_wallets, including
        // those made by this class's own writes.
        return RxRoom.createFlowable(__db, new String[]{"bch_wallets"}, new Callable<List<BchWalletEntity>>() {
            @Override
            public List<BchWalletEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index comes from a.i with the column name. The indexes are
                    // computed once per run and reused for every row.
                    final int _cursorIndexOfCredentialId = a.i(_cursor, "id_credential");
                    final int _cursorIndexOfAddressType = a.i(_cursor, "address_type");
                    final int _cursorIndexOfDecimals = a.i(_cursor, "decimals");
                    final int _cursorIndexOfName = a.i(_cursor, "name");
                    final int _cursorIndexOfShortName = a.i(_cursor, "short_name");
                    final int _cursorIndexOfAlias = a.i(_cursor, "alias");
                    final int _cursorIndexOfBlockHeight = a.i(_cursor, "block_height");
                    final int _cursorIndexOfBalance = a.i(_cursor, "balance");
                    final int _cursorIndexOfColorIndex = a.i(_cursor, "color_index");
                    final int _cursorIndexOfSorting = a.i(_cursor, "sorting");
                    final int _cursorIndexOfLastSyncTime = a.i(_cursor, "last_sync_time");
                    final int _cursorIndexOfIsHidden = a.i(_cursor, "is_hidden");
                    // Pre-sized to the row count; an empty table yields an empty list.
                    final List<BchWalletEntity> _result = new ArrayList<BchWalletEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BchWalletEntity _item;
                        final int _tmpCredentialId;
                        // id_credential is read as a plain int with no isNull check, unlike the
                        // text columns.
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
                        final BigInteger _tmpBlockHeight;
                        final String _tmp;
                        // Block height and balance are read as text, matching the string form the
                        // adapters write, then turned back into BigInteger; a NULL column gives
                        // toBigInteger a null.
                        if (_cursor.isNull(_cursorIndexOfBlockHeight)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfBlockHeight);
                        }
                        _tmpBlockHeight = __typeConverters.toBigInteger(_tmp);
                        final BigInteger _tmpBalance;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
                        }
                        _tmpBalance = __typeConverters.toBigInteger(_tmp_1);
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        final int _tmpSorting;
                        _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
                        final long _tmpLastSyncTime;
                        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                        final boolean _tmpIsHidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
                        // Any non-zero value reads as true, matching the 1 or 0 written by both
                        // adapters.
                        _tmpIsHidden = _tmp_2 != 0;
                        // Arguments follow the constructor's order; a change to that constructor
                        // must be matched here.
                        _item = new BchWalletEntity(_tmpCredentialId, _tmpAddressType, _tmpDecimals, _tmpName, _tmpShortName, _tmpAlias, _tmpBlockHeight, _tmpBalance, _tmpColorIndex, _tmpSorting, _tmpLastSyncTime, _tmpIsHidden);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is closed even if a row fails to map.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The acquired query is released only when this callable is finalized, so it lives
                // as long as the Flowable keeps the callable.
                _statement.release();
            }
        });
    }
}
