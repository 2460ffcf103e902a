/*
 * Keeps EOS transaction records in the eos_transactions table of a Room database and reads them
 * back as RxJava streams. Writes go through an adapter built in the constructor: its SQL names
 * fifteen columns, and its binding method fills the fifteen matching placeholders from an
 * EosTransaction, passing the BigInteger and BigDecimal fields through the shared Converters
 * first. The two read methods return Flowables from RxRoom that re-run their query whenever
 * eos_transactions changes. Each run opens a cursor, finds the column positions by name, rebuilds
 * one EosTransaction per row using the reverse conversions, and closes the cursor.
 * insertTransactions gives the whole list to the adapter inside one database transaction, and
 * nothing runs until its Completable is subscribed.
 */
package app.eos.account.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.converters.Converters;
import app.eos.db.model.EosTransaction;
import androidx.room.RoomDatabase;
import l0.t.f;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

/**
 * Implements TransactionDao. All three methods share the same database, and the write and read
 * paths share the same Converters instance, so a value is written and read back through one
 * converter object.
 */
public final class EosTransactionDaoImpl implements TransactionDao {
    /**
     * Database used by the insert adapter, by the explicit transaction in insertTransactions and
     * by the invalidation tracking behind both Flowables.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and tied to __db. It holds the INSERT SQL and the per-row
     * binding code used by insertTransactions.
     */
    public final f<EosTransaction> __insertionAdapterOfEosTransaction;

    /**
     * Its methods turn BigInteger and BigDecimal fields into stored text on write and back again
     * on read. Keeping one instance means e() and both read loops go through the same conversions.
     */
    public final Converters __converters = new Converters();

    /**
     * Only stores the database and builds the adapter. No query runs here; reads and writes start
     * when the returned Flowable or Completable is subscribed.
     */
    public EosTransactionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEosTransaction =
                new f<EosTransaction>(__db) {
                    @java.lang.Override
                    public java.lang.String c() {
                        // Lists fifteen columns in a fixed order, and e() binds by position in
                        // exactly that order (transaction_id is 1, color_index is 15). Adding or
                        // moving a column means changing this list, the placeholder count and
                        // every position in e() together. OR REPLACE makes a row that collides on
                        // a unique or primary key take the place of the stored one instead of
                        // failing the batch.
                        return "INSERT OR REPLACE INTO `eos_transactions` (`transaction_id`,`global_action_seq`,`eos_account_name`,`address_from`,`address_to`,`confirmations`,`date`,`value`,`memo`,`cpu_fee`,`net_fee`,`ram_fee`,`is_send`,`is_irreversible`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @java.lang.Override
                    public void e(l0.v.a.f stmt, EosTransaction value) {
                        // Pattern used for every nullable text column: a null value goes through
                        // a0 with the position, and anything else goes through m with the position
                        // and the text.
                        if (value.getTransactionId() == null) {
                            stmt.a0(1);
                        } else {
                            stmt.m(1, value.getTransactionId());
                        }
                        String _tmp;
                        // The sequence number is converted with b and bound at position 2
                        // directly, without the null branch the other text columns use. Whatever b
                        // returns is what findByIdAndSeq later compares its seq argument against.
                        _tmp = __converters.b(value.getGlobalActionSeq());
                        stmt.m(2, _tmp);
                        if (value.getEosAccountName() == null) {
                            stmt.a0(3);
                        } else {
                            stmt.m(3, value.getEosAccountName());
                        }
                        if (value.getAddressFrom() == null) {
                            stmt.a0(4);
                        } else {
                            stmt.m(4, value.getAddressFrom());
                        }
                        if (value.getAddressTo() == null) {
                            stmt.a0(5);
                        } else {
                            stmt.m(5, value.getAddressTo());
                        }
                        // Confirmations and date are bound through E with no null branch. The read
                        // loops get them back with getInt and getLong.
                        stmt.E(6, value.getConfirmations());
                        stmt.E(7, value.getDate());
                        final String _tmp_1;
                        // Value and the three fees go through converter a. Here the null check is
                        // made on the converted text, not on the original BigDecimal, so a null
                        // result from a picks the a0 branch.
                        _tmp_1 = __converters.a(value.getValue());
                        if (_tmp_1 == null) {
                            stmt.a0(8);
                        } else {
                            stmt.m(8, _tmp_1);
                        }
                        if (value.getMemo() == null) {
                            stmt.a0(9);
                        } else {
                            stmt.m(9, value.getMemo());
                        }
                        final String _tmp_2;
                        _tmp_2 = __converters.a(value.getCpuFee());
                        if (_tmp_2 == null) {
                            stmt.a0(10);
                        } else {
                            stmt.m(10, _tmp_2);
                        }
                        final String _tmp_3;
                        _tmp_3 = __converters.a(value.getNetFee());
                        if (_tmp_3 == null) {
                            stmt.a0(11);
                        } else {
                            stmt.m(11, _tmp_3);
                        }
                        final String _tmp_4;
                        _tmp_4 = __converters.a(value.getRamFee());
                        if (_tmp_4 == null) {
                            stmt.a0(12);
                        } else {
                            stmt.m(12, _tmp_4);
                        }
                        final int _tmp_5;
                        // Booleans are stored as 1 or 0. The read loops treat any non-zero integer
                        // as true, so a stored 2 would also read back as true.
                        _tmp_5 = value.isSend() ? 1 : 0;
                        stmt.E(13, _tmp_5);
                        final int _tmp_6;
                        _tmp_6 = value.isIrreversible() ? 1 : 0;
                        stmt.E(14, _tmp_6);
                        // Color index is bound as-is at the last position, 15, which matches the
                        // last column in the INSERT list.
                        stmt.E(15, value.getColorIndex());
                    }
                };
        new AtomicBoolean(false);
    }


    /**
     * Observes all transactions with a non-zero value, newest first; the query is re-run
     * whenever the eos_transactions table changes.
     */
    @java.lang.Override
    public io.reactivex.Flowable<List<EosTransaction>> getAllTransactions() {
        // Because value != '0' compares against the literal text '0', only rows whose stored value
        // equals that exact literal are dropped. A row with NULL in value is also excluded, since
        // NULL != '0' is not true in SQL. Ordering by the long date column puts the largest
        // timestamp first.
        final String _sql = "SELECT `eos_transactions`.`transaction_id` AS `transaction_id`, `eos_transactions`.`global_action_seq` AS `global_action_seq`, `eos_transactions`.`eos_account_name` AS `eos_account_name`, `eos_transactions`.`address_from` AS `address_from`, `eos_transactions`.`address_to` AS `address_to`, `eos_transactions`.`confirmations` AS `confirmations`, `eos_transactions`.`date` AS `date`, `eos_transactions`.`value` AS `value`, `eos_transactions`.`memo` AS `memo`, `eos_transactions`.`cpu_fee` AS `cpu_fee`, `eos_transactions`.`net_fee` AS `net_fee`, `eos_transactions`.`ram_fee` AS `ram_fee`, `eos_transactions`.`is_send` AS `is_send`, `eos_transactions`.`is_irreversible` AS `is_irreversible`, `eos_transactions`.`color_index` AS `color_index` FROM eos_transactions WHERE value != '0' ORDER BY date DESC";
        // The query has no placeholders, so it is acquired with zero bind arguments. The same
        // statement object is reused on every re-run of the Flowable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passing eos_transactions as the observed table makes RxRoom run call() again after any
        // write to that table, including those made by insertTransactions, and emit a fresh list
        // each time.
        return RxRoom.createFlowable(__db, new String[]{"eos_transactions"}, new Callable<List<EosTransaction>>() {
            @java.lang.Override
            public List<EosTransaction> call() throws Exception {
                // Each emission opens a new cursor on __db. Nothing is cached between runs, so
                // every list reflects the table at the time of that run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are found by name once, before the loop, and reused for
                    // every row. This makes the mapping independent of the column order in the
                    // SELECT.
                    final int _cursorIndexOfTransactionId = l0.s.a.i(_cursor, "transaction_id");
                    final int _cursorIndexOfGlobalActionSeq = l0.s.a.i(_cursor, "global_action_seq");
                    final int _cursorIndexOfEosAccountName = l0.s.a.i(_cursor, "eos_account_name");
                    final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
                    final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
                    final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
                    final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
                    final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
                    final int _cursorIndexOfCpuFee = l0.s.a.i(_cursor, "cpu_fee");
                    final int _cursorIndexOfNetFee = l0.s.a.i(_cursor, "net_fee");
                    final int _cursorIndexOfRamFee = l0.s.a.i(_cursor, "ram_fee");
                    final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
                    final int _cursorIndexOfIsIrreversible = l0.s.a.i(_cursor, "is_irreversible");
                    final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
                    // The list is sized from the row count up front. An empty table, or one where
                    // every row is filtered out, gives an empty list rather than null.
                    final List<EosTransaction> _result = new ArrayList<EosTransaction>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpTransactionId;
                        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null;
                        } else {
                            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        }
                        final BigInteger _tmpGlobalActionSeq;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfGlobalActionSeq)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfGlobalActionSeq);
                        }
                        // The null case is handed to converter g as well, so what a NULL
                        // global_action_seq becomes in the object depends on g, not on this loop.
                        _tmpGlobalActionSeq = __converters.g(_tmp);
                        final String _tmpEosAccountName;
                        if (_cursor.isNull(_cursorIndexOfEosAccountName)) {
                            _tmpEosAccountName = null;
                        } else {
                            _tmpEosAccountName = _cursor.getString(_cursorIndexOfEosAccountName);
                        }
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
                        final int _tmpConfirmations;
                        _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final BigDecimal _tmpValue;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfValue);
                        }
                        // Value and each fee are read as nullable text and handed to converter e.
                        // This is the reverse of converter a on the write side.
                        _tmpValue = __converters.e(_tmp_1);
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final BigDecimal _tmpCpuFee;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCpuFee)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCpuFee);
                        }
                        _tmpCpuFee = __converters.e(_tmp_2);
                        final BigDecimal _tmpNetFee;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNetFee)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNetFee);
                        }
                        _tmpNetFee = __converters.e(_tmp_3);
                        final BigDecimal _tmpRamFee;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfRamFee)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfRamFee);
                        }
                        _tmpRamFee = __converters.e(_tmp_4);
                        final boolean _tmpIsSend;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSend);
                        // Any non-zero stored integer becomes true. This mirrors the 1/0 encoding
                        // in e().
                        _tmpIsSend = _tmp_5 != 0;
                        final boolean _tmpIsIrreversible;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsIrreversible);
                        _tmpIsIrreversible = _tmp_6 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        // Arguments are passed in the same order as the columns in the INSERT
                        // list. Reordering the EosTransaction constructor parameters would
                        // silently swap fields of the same type here, such as the two address
                        // strings or the three fees.
                        _result.add(new EosTransaction(_tmpTransactionId, _tmpGlobalActionSeq, _tmpEosAccountName, _tmpAddressFrom, _tmpAddressTo, _tmpConfirmations, _tmpDate, _tmpValue, _tmpMemo, _tmpCpuFee, _tmpNetFee, _tmpRamFee, _tmpIsSend, _tmpIsIrreversible, _tmpColorIndex));
                    }
                    return _result;
                } finally {
                    // Runs even if a converter throws partway through, so a failed emission still
                    // closes its cursor.
                    _cursor.close();
                }
            }

            @java.lang.Override
            public void finalize() {
                // Releases the pooled statement only when the callable object is finalized by the
                // garbage collector, not when a subscriber cancels. The statement stays held for
                // as long as the Flowable is reachable.
                _statement.release();
            }
        });
    }

    @java.lang.Override
    public io.reactivex.Completable insertTransactions(final List<EosTransaction> transactions) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @java.lang.Override
            public Void call() throws Exception {
                // The order of these steps matters. setTransactionSuccessful() is reached only after every row has been
                // inserted without throwing. endTransaction() in finally runs on both success and failure, so a
                // throwing row skips setTransactionSuccessful().
                __db.assertNotMainThread();
                // Opening the transaction before the adapter call makes the whole list a single
                // unit. A failure on any row rolls back every row of this call, not just the
                // failing one.
                __db.beginTransaction();
                try {
                    // The whole list is handed to the adapter in one call, so each row is bound by
                    // e() using the INSERT OR REPLACE SQL above. An empty list leaves the table
                    // unchanged and still completes normally.
                    __insertionAdapterOfEosTransaction.f(transactions);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @java.lang.Override
    public io.reactivex.Flowable<List<EosTransaction>> findByIdAndSeq(final String transactionId, final String seq) {
        // Uses SELECT * and not an explicit column list. The name-based position lookups below
        // keep the mapping correct whatever column order the table has.
        final String _sql = "SELECT * FROM eos_transactions WHERE transaction_id = ? AND global_action_seq = ?";
        // Two placeholders are declared here to match the two bindString calls that follow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Both arguments are bound once, here, before the Flowable exists. Every later re-run
        // after a table change reuses these same values, so a different id or seq needs a new call
        // to this method.
        _statement.bindString(1, transactionId);
        // seq is compared as text with what converter b stored in global_action_seq. A match
        // therefore needs seq in the exact form b produces for that number.
        _statement.bindString(2, seq);
        // Like getAllTransactions, this re-emits after every change to eos_transactions, even
        // changes to rows that do not match the id and seq. When nothing matches, it emits an
        // empty list.
        return RxRoom.createFlowable(__db, new String[]{"eos_transactions"}, new Callable<List<EosTransaction>>() {
            @java.lang.Override
            public List<EosTransaction> call() throws Exception {
                // Each re-run opens a fresh cursor over the same bound statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions are looked up by name once per run; the row-mapping code below
                    // matches getAllTransactions field for field.
                    final int _cursorIndexOfTransactionId = l0.s.a.i(_cursor, "transaction_id");
                    final int _cursorIndexOfGlobalActionSeq = l0.s.a.i(_cursor, "global_action_seq");
                    final int _cursorIndexOfEosAccountName = l0.s.a.i(_cursor, "eos_account_name");
                    final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
                    final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
                    final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
                    final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
                    final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
                    final int _cursorIndexOfCpuFee = l0.s.a.i(_cursor, "cpu_fee");
                    final int _cursorIndexOfNetFee = l0.s.a.i(_cursor, "net_fee");
                    final int _cursorIndexOfRamFee = l0.s.a.i(_cursor, "ram_fee");
                    final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
                    final int _cursorIndexOfIsIrreversible = l0.s.a.i(_cursor, "is_irreversible");
                    final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
                    // The list is presized from the cursor count. There is no uniqueness check
                    // here, so duplicates that satisfy the WHERE clause would all be returned.
                    final List<EosTransaction> _result = new ArrayList<EosTransaction>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpTransactionId;
                        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null;
                        } else {
                            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        }
                        final BigInteger _tmpGlobalActionSeq;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfGlobalActionSeq)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfGlobalActionSeq);
                        }
                        // As in getAllTransactions, a NULL sequence is passed to g rather than
                        // being kept as null here.
                        _tmpGlobalActionSeq = __converters.g(_tmp);
                        final String _tmpEosAccountName;
                        if (_cursor.isNull(_cursorIndexOfEosAccountName)) {
                            _tmpEosAccountName = null;
                        } else {
                            _tmpEosAccountName = _cursor.getString(_cursorIndexOfEosAccountName);
                        }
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
                        final int _tmpConfirmations;
                        _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final BigDecimal _tmpValue;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfValue);
                        }
                        // Value and fee columns go through converter e, the same reverse
                        // conversion used by getAllTransactions.
                        _tmpValue = __converters.e(_tmp_1);
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final BigDecimal _tmpCpuFee;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCpuFee)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCpuFee);
                        }
                        _tmpCpuFee = __converters.e(_tmp_2);
                        final BigDecimal _tmpNetFee;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNetFee)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNetFee);
                        }
                        _tmpNetFee = __converters.e(_tmp_3);
                        final BigDecimal _tmpRamFee;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfRamFee)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfRamFee);
                        }
                        _tmpRamFee = __converters.e(_tmp_4);
                        final boolean _tmpIsSend;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSend);
                        // A non-zero stored integer reads as true, mirroring the 1/0 written by
                        // e().
                        _tmpIsSend = _tmp_5 != 0;
                        final boolean _tmpIsIrreversible;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsIrreversible);
                        _tmpIsIrreversible = _tmp_6 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        // Constructor arguments follow the INSERT column order. It must stay in
                        // step with getAllTransactions and with EosTransaction's constructor.
                        _result.add(new EosTransaction(_tmpTransactionId, _tmpGlobalActionSeq, _tmpEosAccountName, _tmpAddressFrom, _tmpAddressTo, _tmpConfirmations, _tmpDate, _tmpValue, _tmpMemo, _tmpCpuFee, _tmpNetFee, _tmpRamFee, _tmpIsSend, _tmpIsIrreversible, _tmpColorIndex));
                    }
                    return _result;
                } finally {
                    // Closes the cursor on every path, including when a converter throws partway
                    // through the rows.
                    _cursor.close();
                }
            }

            @java.lang.Override
            public void finalize() {
                // The two bound arguments stay in the pooled statement until this finalizer runs
                // at garbage collection.
                _statement.release();
            }
        });
    }
}
