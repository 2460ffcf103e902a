/*
 * Implements the transaction store on a Room database, over the bch_transactions table. Writes go
 * through an anonymous adapter: its c() supplies an INSERT OR REPLACE statement, and its e() binds
 * one entity's eleven fields in column order, with BigInteger amounts turned into strings by a
 * shared Converters instance. Reads build a Flowable with RxRoom that runs a Callable on a cursor.
 * That Callable maps each row back into a BchTransactionEntity through the same converters, and it
 * runs again whenever the table changes. The insert hands the list to the adapter inside one
 * database transaction, in a Completable that does nothing until subscribed.
 */
package app.bch.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.bch.storage.entity.BchTransactionEntity;
import app.db.converters.Converters;
import l0.s.a;
import l0.t.f;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Holds one database and one adapter for its whole lifetime. Every query here reads only
 * bch_transactions, so the Flowables re-run only when that table changes.
 */
@SuppressWarnings("unchecked")
public final class TransactionDaoImpl implements TransactionDao {
    /**
     * Database on which every query, Flowable and transaction of this class runs; the adapter
     * below is built on the same instance.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor; insertTransactions passes the whole list to it inside a
     * transaction.
     */
    public final f<BchTransactionEntity> __insertionAdapterOfTransactionEntity;

    /**
     * Single Converters instance shared by the adapter's e() and by both read callables.
     * BigInteger amounts are written with bigIntegerToString and read back with toBigInteger
     * through the same object.
     */
    public final Converters __typeConverters = new Converters();

    public TransactionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;

        // Created here, once per DAO; it is the only write path in this class.
        this.__insertionAdapterOfTransactionEntity = new f<BchTransactionEntity>(__db) {
            @Override
            public String c() {
                // INSERT OR REPLACE: when a new row conflicts with an existing one on a unique or
                // primary key, SQLite deletes the old row and inserts this one. Re-inserting a
                // transaction with the same key therefore overwrites it instead of failing. The
                // eleven placeholders map in order to the eleven listed columns.
                return "INSERT OR REPLACE INTO `bch_transactions` (`transaction_hash`,`address_type`,`id_credential`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(
                    final l0.v.a.f statement, final BchTransactionEntity value) {
                // Positions 1 to 11 in e() follow the column list in c() exactly, so adding or
                // moving a column means changing both together. Nullable text fields are checked
                // for null and sent to a0, and all other values to m.
                if (value.getTransactionHash() == null) {
                    statement.a0(1);
                } else {
                    statement.m(1, value.getTransactionHash());
                }
                if (value.getAddressType() == null) {
                    statement.a0(2);
                } else {
                    statement.m(2, value.getAddressType());
                }
                // Credential id, date, confirmations, is_send and color_index are primitives, so
                // they go to E with no null check.
                statement.E(3, value.getCredentialId());
                final String _tmp;
                // The amount is turned into a string before binding, so the value column holds the
                // converter's text form. getTransactions filters on that text by comparing it with
                // '0'.
                _tmp = __typeConverters.bigIntegerToString(value.getValue());
                statement.m(4, _tmp);
                statement.E(5, value.getDate());
                if (value.getAddressFrom() == null) {
                    statement.a0(6);
                } else {
                    statement.m(6, value.getAddressFrom());
                }
                if (value.getAddressTo() == null) {
                    statement.a0(7);
                } else {
                    statement.m(7, value.getAddressTo());
                }
                final String _tmp_1;
                // Fee takes the same path as value, so both amounts round-trip through
                // bigIntegerToString and toBigInteger.
                _tmp_1 = __typeConverters.bigIntegerToString(value.getFee());
                statement.m(8, _tmp_1);
                statement.E(9, value.getConfirmations());
                // The boolean is stored as 1 or 0. The read side treats any non-zero number as
                // true, so 1 reads back as true and 0 as false.
                statement.E(10, value.isSend() ? 1 : 0);
                statement.E(11, value.getColorIndex());
            }
        };
    }

    @Override
    public Flowable<List<BchTransactionEntity>> getTransactions() {
        // Each column is aliased to its own name, which the name lookups below rely on. WHERE
        // value != '0' leaves out rows whose stored amount text equals '0', while a row holding
        // '1500' stays. ORDER BY date DESC puts the largest date first; rows with equal dates come
        // in no fixed order.
        final String _sql = "SELECT `bch_transactions`.`transaction_hash` AS `transaction_hash`, `bch_transactions`.`address_type` AS `address_type`, `bch_transactions`.`id_credential` AS `id_credential`, `bch_transactions`.`value` AS `value`, `bch_transactions`.`date` AS `date`, `bch_transactions`.`address_from` AS `address_from`, `bch_transactions`.`address_to` AS `address_to`, `bch_transactions`.`fee` AS `fee`, `bch_transactions`.`confirmations` AS `confirmations`, `bch_transactions`.`is_send` AS `is_send`, `bch_transactions`.`color_index` AS `color_index` FROM bch_transactions WHERE value != '0' ORDER BY date DESC";
        // The query has no placeholders, so it is acquired with an argument count of 0. It is
        // built once per call to getTransactions and reused by every re-run of the Flowable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createFlowable runs the callable once on subscription and again each time
        // bch_transactions is reported changed, for example after insertTransactions commits. It
        // emits a fresh list each time.
        return RxRoom.createFlowable(__db, new String[]{"bch_transactions"}, new Callable<List<BchTransactionEntity>>() {
            @Override
            public List<BchTransactionEntity> call() throws Exception {
                // The cursor is opened on each run of the callable and closed in finally, even if
                // mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index comes from a.i with the column name. The indexes are
                    // computed once per run, before the loop, and reused for every row.
                    final int _cursorIndexOfTransactionHash = a.i(_cursor, "transaction_hash");
                    final int _cursorIndexOfAddressType = a.i(_cursor, "address_type");
                    final int _cursorIndexOfCredentialId = a.i(_cursor, "id_credential");
                    final int _cursorIndexOfValue = a.i(_cursor, "value");
                    final int _cursorIndexOfDate = a.i(_cursor, "date");
                    final int _cursorIndexOfAddressFrom = a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = a.i(_cursor, "address_to");
                    final int _cursorIndexOfFee = a.i(_cursor, "fee");
                    final int _cursorIndexOfConfirmations = a.i(_cursor, "confirmations");
                    final int _cursorIndexOfIsSend = a.i(_cursor, "is_send");
                    final int _cursorIndexOfColorIndex = a.i(_cursor, "color_index");
                    // Sized to the row count up front. With no matching rows the loop is skipped,
                    // and an empty list, not null, is emitted.
                    final List<BchTransactionEntity> _result = new ArrayList<BchTransactionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BchTransactionEntity _item;
                        final String _tmpTransactionHash;
                        // Nullable text columns are checked with isNull before getString, so a
                        // NULL becomes a Java null.
                        if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
                            _tmpTransactionHash = null;
                        } else {
                            _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
                        }
                        final String _tmpAddressType;
                        if (_cursor.isNull(_cursorIndexOfAddressType)) {
                            _tmpAddressType = null;
                        } else {
                            _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
                        }
                        final int _tmpCredentialId;
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final BigInteger _tmpValue;
                        final String _tmp;
                        // The amount is read as text and only then converted, mirroring how the
                        // adapter wrote it; a NULL column hands null to toBigInteger.
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValue);
                        }
                        _tmpValue = __typeConverters.toBigInteger(_tmp);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpAddressFrom;
                        if (_cursor.isNull(_cursorIndexOfAddressFrom)) {
                            _tmpAddressFrom = null;
                        } else {
                            _tmpAddressFrom = _cursor.getString(_cursorIndexOfAddressFrom);
                        }
                        final String _tmpAddressTo;
                        if (_cursor.isNull(_cursorIndexOfAddressTo)) {
                            _tmpAddressTo = null;
                        } else {
                            _tmpAddressTo = _cursor.getString(_cursorIndexOfAddressTo);
                        }
                        final BigInteger _tmpFee;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFee)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFee);
                        }
                        _tmpFee = __typeConverters.toBigInteger(_tmp_1);
                        final int _tmpConfirmations;
                        _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        final boolean _tmpIsSend;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
                        // Any non-zero integer becomes true, which matches the 1 or 0 the adapter
                        // writes.
                        _tmpIsSend = _tmp_2 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        // Arguments follow the constructor's order. A change to that constructor
                        // must be mirrored here and in getTransactionByHash.
                        _item = new BchTransactionEntity(_tmpTransactionHash, _tmpAddressType, _tmpCredentialId, _tmpValue, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpConfirmations, _tmpIsSend, _tmpColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query acquired above is released only when this callable is finalized, so it
                // stays in use for as long as the Flowable keeps the callable.
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Completable insertTransactions(final List<BchTransactionEntity> transactionEntities) {
        // Nothing runs until the Completable is subscribed, and each subscription inserts the list
        // again. An exception from the callable reaches the subscriber as an error.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Throws before any transaction is opened when called on the main thread, so the
                // Completable must be subscribed on a background scheduler.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // The whole list is written after beginTransaction(). setTransactionSuccessful() is reached only if every row was
                    // written without throwing, and endTransaction() runs on every path.
                    __insertionAdapterOfTransactionEntity.f(transactionEntities);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // If anything in the try throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls back every row written so far. A failure partway
                    // through the list therefore leaves none of it stored.
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<BchTransactionEntity>> getTransactionByHash(final String hash) {
        // SELECT * reads every column of the table. The index lookups below use column names, so
        // the mapping does not depend on column order.
        final String _sql = "SELECT * FROM bch_transactions WHERE transaction_hash = ?";
        // One placeholder, so the query is acquired with an argument count of 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The hash is bound once, here, when the method is called. Every later run of the Flowable
        // reuses this binding, so a different hash needs a new call.
        _statement.bindString(_argIndex, hash);
        // Re-runs on any change to bch_transactions, not only changes to rows with this hash. Each
        // run emits all rows whose hash equals the argument, or an empty list when none do.
        return RxRoom.createFlowable(__db, new String[]{"bch_transactions"}, new Callable<List<BchTransactionEntity>>() {
            @Override
            public List<BchTransactionEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTransactionHash = a.i(_cursor, "transaction_hash");
                    final int _cursorIndexOfAddressType = a.i(_cursor, "address_type");
                    final int _cursorIndexOfCredentialId = a.i(_cursor, "id_credential");
                    final int _cursorIndexOfValue = a.i(_cursor, "value");
                    final int _cursorIndexOfDate = a.i(_cursor, "date");
                    final int _cursorIndexOfAddressFrom = a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = a.i(_cursor, "address_to");
                    final int _cursorIndexOfFee = a.i(_cursor, "fee");
                    final int _cursorIndexOfConfirmations = a.i(_cursor, "confirmations");
                    final int _cursorIndexOfIsSend = a.i(_cursor, "is_send");
                    final int _cursorIndexOfColorIndex = a.i(_cursor, "color_index");
                    // Mapping from here on matches getTransactions, but this query has no value
                    // filter, so a row whose value is '0' is returned here.
                    final List<BchTransactionEntity> _result = new ArrayList<BchTransactionEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BchTransactionEntity _item;
                        final String _tmpTransactionHash;
                        if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
                            _tmpTransactionHash = null;
                        } else {
                            _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
                        }
                        final String _tmpAddressType;
                        if (_cursor.isNull(_cursorIndexOfAddressType)) {
                            _tmpAddressType = null;
                        } else {
                            _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
                        }
                        final int _tmpCredentialId;
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final BigInteger _tmpValue;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValue);
                        }
                        _tmpValue = __typeConverters.toBigInteger(_tmp);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmpAddressFrom;
                        if (_cursor.isNull(_cursorIndexOfAddressFrom)) {
                            _tmpAddressFrom = null;
                        } else {
                            _tmpAddressFrom = _cursor.getString(_cursorIndexOfAddressFrom);
                        }
                        final String _tmpAddressTo;
                        if (_cursor.isNull(_cursorIndexOfAddressTo)) {
                            _tmpAddressTo = null;
                        } else {
                            _tmpAddressTo = _cursor.getString(_cursorIndexOfAddressTo);
                        }
                        final BigInteger _tmpFee;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfFee)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfFee);
                        }
                        _tmpFee = __typeConverters.toBigInteger(_tmp_1);
                        final int _tmpConfirmations;
                        _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        final boolean _tmpIsSend;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
                        _tmpIsSend = _tmp_2 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        _item = new BchTransactionEntity(_tmpTransactionHash, _tmpAddressType, _tmpCredentialId, _tmpValue, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpConfirmations, _tmpIsSend, _tmpColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // As in getTransactions, the bound query lives until this callable is finalized.
                _statement.release();
            }
        });
    }
}
