/*
 * Maps transaction objects to and from rows of the xdc_transactions table through Room's SQLite
 * layer, with reads returned as RxJava Flowables and writes as a Completable. Writes go through
 * one insertion adapter built in the constructor. It binds twelve entity fields to twelve
 * placeholders in column order, turning big integers into text with the shared converter and
 * booleans into 1 or 0. Each read takes a pooled query and hands Room a callable that runs it and
 * maps every cursor row back to a transaction with the same converter. Room runs that callable
 * again whenever the table changes. No statement runs until the returned stream is subscribed.
 */
package app.wallet.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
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

import app.db.converters.Converters;
import app.wallet.xdc.XdcTransaction;
import androidx.room.RxRoom;


/**
 * One converter instance serves the insert binding and both read mappers, so the amount and fee
 * are written and parsed by one pair of conversion methods.
 */
@SuppressWarnings("unchecked")
public final class TransactionDaoImpl implements TransactionDao {

    /**
     * Database behind every query, cursor and transaction in this class, and the source of the
     * table-change notifications that re-run the observed queries.
     */
    public final RoomDatabase database;

    public final Converters converter = new Converters();

    /**
     * Built once per DAO and reused for every insert call, binding each entity of a batch in turn
     * onto its compiled statement.
     */
    public final EntityInsertionAdapter<XdcTransaction> insertAdapter;


    public TransactionDaoImpl(RoomDatabase database) {
        this.database = database;

        // Only the insert statement is prepared here; read queries are built on each call because
        // their bound arguments differ.
        this.insertAdapter =
                new EntityInsertionAdapter<XdcTransaction>(database) {
                    @Override
                    public String createQuery() {
                        // INSERT OR REPLACE means that when a new row conflicts with an existing
                        // one on a unique or primary key, SQLite deletes the old row and writes
                        // the new one. Re-inserting a known transaction therefore overwrites all
                        // its stored fields instead of failing.
                        return "INSERT OR REPLACE INTO `xdc_transactions` (`transaction_hash`,`id_credential`,`account_index`,`value`,`input`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`is_send`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, XdcTransaction entity) {
                        // Placeholders are 1-based and must follow the column order listed in the
                        // query; nullable strings are bound as SQL NULL rather than passed to
                        // bindString.
                        if (entity.getTransactionHash() == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, entity.getTransactionHash());
                        }
                        // Integer fields go straight to bindLong, widened to the 64-bit integer
                        // SQLite stores.
                        statement.bindLong(2, entity.getCredentialId());
                        statement.bindLong(3, entity.getAccountIndex());
                        // The amount is stored as converter-produced text rather than as an
                        // integer binding, and the observeAll filter depends on that when it
                        // compares value with the string '0'.
                        statement.bindString(4, converter.bigIntegerToString(entity.getValue()));
                        if (entity.getInput() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, entity.getInput());
                        }
                        // Stored as a plain integer; observeAll orders by this column, largest
                        // first.
                        statement.bindLong(6, entity.getDate());
                        if (entity.getAddressFrom() == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, entity.getAddressFrom());
                        }
                        if (entity.getAddressTo() == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8, entity.getAddressTo());
                        }
                        // Fee is stored as text through the same converter as the amount and
                        // parsed back with toBigInteger on read.
                        statement.bindString(9, converter.bigIntegerToString(entity.getFee()));
                        statement.bindLong(10, entity.getConfirmations());
                        // The flag is written as 1 for true and 0 for false; readers treat any
                        // nonzero stored value as true.
                        final int _tmp = entity.isSend() ? 1 : 0;
                        statement.bindLong(11, _tmp);
                        statement.bindLong(12, entity.getColorIndex());
                    }
                };
    }


    @Override
    public Flowable<List<XdcTransaction>> observeAll() {
        // Skips rows whose value text is exactly '0'. A comparison with NULL is never true in SQL,
        // so rows with a NULL value are dropped as well. The remaining rows come back with the
        // newest date first. Each column is aliased to its own name, so the result columns keep
        // those names.
        final String _sql = "SELECT `xdc_transactions`.`transaction_hash` AS `transaction_hash`, `xdc_transactions`.`id_credential` AS `id_credential`, `xdc_transactions`.`account_index` AS `account_index`, `xdc_transactions`.`value` AS `value`, `xdc_transactions`.`input` AS `input`, `xdc_transactions`.`date` AS `date`, `xdc_transactions`.`address_from` AS `address_from`, `xdc_transactions`.`address_to` AS `address_to`, `xdc_transactions`.`fee` AS `fee`, `xdc_transactions`.`confirmations` AS `confirmations`, `xdc_transactions`.`is_send` AS `is_send`, `xdc_transactions`.`color_index` AS `color_index` FROM xdc_transactions WHERE value != '0' ORDER BY date DESC";
        // Takes a pooled query object with zero bound arguments. It goes back to the pool only in
        // finalize below, not after each run, because the Flowable runs it again on every change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches xdc_transactions and calls the callable once on subscription and again
        // after each write to that table, emitting a fresh full list every time.
        return RxRoom.createFlowable(database, new String[]{"xdc_transactions"}, new Callable<List<XdcTransaction>>() {
            @Override
            public List<XdcTransaction> call() throws Exception {
                // The cursor is closed in the finally block even if mapping a row throws, so a bad
                // stored value cannot leak it.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
                    final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
                    final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
                    final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
                    final int _cursorIndexOfInput = l0.s.a.i(_cursor, "input");
                    final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
                    final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
                    final int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
                    final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
                    final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
                    final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
                    // The cursor's row count sizes the list up front; a table that is empty, or
                    // holds only zero-value rows, yields an empty list that is still emitted.
                    final List<XdcTransaction> _result = new ArrayList<XdcTransaction>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final XdcTransaction _item;
                        final String _tmpTransactionHash;
                        // Nullable text columns are checked with isNull first, so a stored NULL
                        // reaches the entity as a Java null.
                        if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
                            _tmpTransactionHash = null;
                        } else {
                            _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
                        }
                        final int _tmpCredentialId;
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final int _tmpAccountIndex;
                        _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                        final BigInteger _tmpValue;
                        final String _tmp;
                        // Value is read as text and parsed by the converter, the reverse of the
                        // bigIntegerToString call in the insert binding.
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValue);
                        }
                        _tmpValue = converter.toBigInteger(_tmp);
                        final String _tmpInput;
                        if (_cursor.isNull(_cursorIndexOfInput)) {
                            _tmpInput = null;
                        } else {
                            _tmpInput = _cursor.getString(_cursorIndexOfInput);
                        }
                        final long _tmpDate;
                        // Date is read back as a long, matching the bindLong used when writing it.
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
                        _tmpFee = converter.toBigInteger(_tmp_1);
                        final int _tmpConfirmations;
                        _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        final boolean _tmpIsSend;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
                        // Any nonzero stored flag counts as sent: 1 gives true and 0 gives false,
                        // matching the 1 or 0 written on insert.
                        _tmpIsSend = _tmp_2 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        // Fields are passed by position in the constructor's order, so adding or
                        // reordering columns or constructor parameters must keep this call and the
                        // insert binding in step.
                        _item = new XdcTransaction(_tmpTransactionHash, _tmpCredentialId, _tmpAccountIndex, _tmpValue, _tmpInput, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpConfirmations, _tmpIsSend, _tmpColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs only when the callable is garbage-collected, so the pooled query stays
                // usable for every re-run while the Flowable holds it.
                _statement.release();
            }
        });
    }

    /**
     * Defers the whole batch until subscription and writes the list in one transaction: either
     * every element is stored, or, if any bind or insert throws, none are.
     */
    @Override
    public Completable insert(List<XdcTransaction> transactions) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Fails on the main thread unless the database allows main-thread queries, so
                // subscribers must run this Completable on a background scheduler.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Binds and executes the shared statement once per element; an empty list
                    // writes nothing and still commits.
                    insertAdapter.insert(transactions);
                    // Marking success makes endTransaction commit; an exception skips this line,
                    // and endTransaction then rolls the whole batch back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Returns every row matching both the hash and the account index, and emits again on any
     * change to the table, not only on changes to matching rows.
     */
    @Override
    public Flowable<List<XdcTransaction>> findByHashAndAccount(String transactionHash, int accountIndex) {
        // Unlike observeAll there is no filter on value, so zero-value transactions are returned
        // here, and SELECT * yields columns in table-definition order with no ordering of rows.
        final String _sql = "SELECT * FROM xdc_transactions WHERE transaction_hash = ? AND account_index = ?";
        // Two placeholders. Arguments are bound now, when the method is called, so the Flowable
        // keeps querying those same values for its whole life.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The hash fills placeholder 1 and the account index placeholder 2, following their order
        // in the WHERE clause.
        _statement.bindString(_argIndex, transactionHash);
        _argIndex = 2;
        _statement.bindLong(_argIndex, accountIndex);
        // Same invalidation-driven re-run as observeAll: one emission on subscription, then one
        // after each write to xdc_transactions.
        return RxRoom.createFlowable(database, new String[]{"xdc_transactions"}, new Callable<List<XdcTransaction>>() {
            @Override
            public List<XdcTransaction> call() throws Exception {
                // The cursor is closed in the finally block regardless of how the mapping ends.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfTransactionHash = l0.s.a.i(_cursor, "transaction_hash");
                    final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
                    final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
                    final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
                    final int _cursorIndexOfInput = l0.s.a.i(_cursor, "input");
                    final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
                    final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
                    final int _cursorIndexOfFee = l0.s.a.i(_cursor, "fee");
                    final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
                    final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
                    final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
                    // An unknown hash or account gives an empty list, emitted like any other
                    // result.
                    final List<XdcTransaction> _result = new ArrayList<XdcTransaction>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final XdcTransaction _item;
                        final String _tmpTransactionHash;
                        if (_cursor.isNull(_cursorIndexOfTransactionHash)) {
                            _tmpTransactionHash = null;
                        } else {
                            _tmpTransactionHash = _cursor.getString(_cursorIndexOfTransactionHash);
                        }
                        final int _tmpCredentialId;
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final int _tmpAccountIndex;
                        _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                        final BigInteger _tmpValue;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValue);
                        }
                        // Parsed through the converter, so the value comes back as the same kind
                        // of big integer that insert wrote.
                        _tmpValue = converter.toBigInteger(_tmp);
                        final String _tmpInput;
                        if (_cursor.isNull(_cursorIndexOfInput)) {
                            _tmpInput = null;
                        } else {
                            _tmpInput = _cursor.getString(_cursorIndexOfInput);
                        }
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
                        _tmpFee = converter.toBigInteger(_tmp_1);
                        final int _tmpConfirmations;
                        _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        final boolean _tmpIsSend;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSend);
                        // Nonzero means sent, as in observeAll.
                        _tmpIsSend = _tmp_2 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        // Same positional constructor order as in observeAll; both mappers must
                        // change together with the entity.
                        _item = new XdcTransaction(_tmpTransactionHash, _tmpCredentialId, _tmpAccountIndex, _tmpValue, _tmpInput, _tmpDate, _tmpAddressFrom, _tmpAddressTo, _tmpFee, _tmpConfirmations, _tmpIsSend, _tmpColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled two-argument query only when the callable is collected,
                // keeping its bound arguments for every re-run.
                _statement.release();
            }
        });
    }
}
