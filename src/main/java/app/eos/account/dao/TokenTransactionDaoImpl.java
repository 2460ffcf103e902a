/*
 * Maps ElbeVikTransaction objects to and from rows of eos_token_transactions. BigInteger and
 * BigDecimal fields are stored as text through the shared Converters instance, and booleans are
 * stored as 1 or 0. Writes go through insertItems, which runs the insertion adapter built in the
 * constructor inside one database transaction, so a batch is stored whole or not at all. Both
 * reads give a query to RxRoom, which runs the row-mapping Callable on subscription and again when
 * the table is marked changed, so a committed insertItems makes open getAllItems and getItems
 * streams emit fresh lists. The reads and the write share only the RoomDatabase and the converter
 * instance.
 */
package app.eos.account.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.converters.Converters;
import app.eos.db.model.ElbeVikTransaction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RxRoom;

/**
 * Room-style access to the eos_token_transactions table for ElbeVikTransaction rows. Every column
 * is listed by name in the INSERT, the SELECT and the cursor lookups, so a renamed or added column
 * must be changed in all three places.
 */
public final class TokenTransactionDaoImpl implements ElbeVikListDao {
    /**
     * Database handle used by every query and by the transaction in insertItems; RxRoom watches it
     * for changes to eos_token_transactions, which is what makes the Flowables re-query after
     * writes.
     */
    public final RoomDatabase __db;
    /**
     * Insertion adapter, created once in the constructor: its c() supplies the INSERT text and its
     * e() fills the 18 placeholders from one object; insertItems hands it the whole list.
     */
    public final l0.t.f<ElbeVikTransaction> __insertionAdapterOfElbeVikTransaction;
    /**
     * One converter instance shared by the writer and both readers, so text written by
     * bigIntegerToString and decimalToString is read back by toBigInteger and toBigDecimal of the
     * same class.
     */
    public final Converters __converters = new Converters();

    /**
     * Stores the database and builds the insertion adapter before any method can run, so
     * insertItems always finds the adapter in place.
     */
    public TokenTransactionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfElbeVikTransaction = new l0.t.f<ElbeVikTransaction>(__db) {
            @Override
            public String c() {
                // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique
                // or primary key deletes the old row and stores the new one, so such a row is
                // replaced instead of failing the batch. The column order here fixes the
                // placeholder numbers 1 to 18 that e() uses.
                return "INSERT OR REPLACE INTO `eos_token_transactions` (`eos_account_name`,`contract_address`,`transaction_id`,`global_action_seq`,`address_from`,`address_to`,`confirmations`,`date`,`value`,`decimals`,`coin_name`,`memo`,`cpu_fee`,`net_fee`,`ram_fee`,`is_irreversible`,`is_send`,`color_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholder n with the field for the n-th column of the INSERT above. Each
            // nullable text field is checked first: it takes the a0 branch when null and otherwise
            // the m branch with its text. Numeric fields go to E with no null check.
            @Override
            public void e(l0.v.a.f stmt, ElbeVikTransaction value) {
                if (value.getEosAccountName() == null) {
                    stmt.a0(1);
                } else {
                    stmt.m(1, value.getEosAccountName());
                }

                if (value.getContractAddress() == null) {
                    stmt.a0(2);
                } else {
                    stmt.m(2, value.getContractAddress());
                }

                if (value.getTransactionId() == null) {
                    stmt.a0(3);
                } else {
                    stmt.m(3, value.getTransactionId());
                }

                // The sequence goes through bigIntegerToString and is bound as text, which keeps
                // BigInteger values of any length, including ones wider than 64 bits.
                stmt.m(4, __converters.bigIntegerToString(value.getGlobalActionSeq()));

                if (value.getAddressFrom() == null) {
                    stmt.a0(5);
                } else {
                    stmt.m(5, value.getAddressFrom());
                }

                if (value.getAddressTo() == null) {
                    stmt.a0(6);
                } else {
                    stmt.m(6, value.getAddressTo());
                }

                // confirmations and date are primitives, so they need no null branch; date is also
                // the column getAllItems sorts on.
                stmt.E(7, value.getConfirmations());

                stmt.E(8, value.getDate());

                // Amounts are stored as converter text rather than as a floating-point column, so
                // every digit of the BigDecimal survives the round trip. A null from
                // decimalToString takes the null branch. getAllItems compares this stored text
                // with '0'.
                final String _tmp = __converters.decimalToString(value.getValue());
                if (_tmp == null) {
                    stmt.a0(9);
                } else {
                    stmt.m(9, _tmp);
                }

                stmt.E(10, value.getDecimals());

                if (value.getCoinNmae() == null) {
                    stmt.a0(11);
                } else {
                    stmt.m(11, value.getCoinNmae());
                }

                if (value.getMemo() == null) {
                    stmt.a0(12);
                } else {
                    stmt.m(12, value.getMemo());
                }

                // The three fee columns follow the same convert-then-null-check pattern as value,
                // at placeholders 13, 14 and 15.
                final String _tmp_1 = __converters.decimalToString(value.getCpuFee());
                if (_tmp_1 == null) {
                    stmt.a0(13);
                } else {
                    stmt.m(13, _tmp_1);
                }

                final String _tmp_2 = __converters.decimalToString(value.getNetFee());
                if (_tmp_2 == null) {
                    stmt.a0(14);
                } else {
                    stmt.m(14, _tmp_2);
                }

                final String _tmp_3 = __converters.decimalToString(value.getRamFee());
                if (_tmp_3 == null) {
                    stmt.a0(15);
                } else {
                    stmt.m(15, _tmp_3);
                }

                // Booleans are bound as the integers 1 or 0; the readers turn any non-zero value
                // back into true.
                final int _tmp_4 = value.isIrreversible() ? 1 : 0;
                stmt.E(16, _tmp_4);

                final int _tmp_5 = value.isSend() ? 1 : 0;
                stmt.E(17, _tmp_5);

                // color_index is the last of the 18 placeholders. Adding a column means changing
                // the INSERT list, this method, both readers' lookups and both ElbeVikTransaction
                // constructor calls together.
                stmt.E(18, value.getColorIndex());
            }
        };
        // Allocated but never stored
        new AtomicBoolean(false);
    }

    /**
     * Streams every row whose value is not '0', newest date first. Subscribing runs the query, and
     * RxRoom runs it again whenever eos_token_transactions changes, each time emitting the whole
     * new list rather than a diff.
     */
    @Override
    public io.reactivex.Flowable<List<ElbeVikTransaction>> getAllItems() {
        // value != '0' drops rows stored with the exact text '0'. In SQL, NULL != '0' is not true,
        // so rows with a null value are dropped too. Example: rows with value '5', '0' and NULL
        // yield only the '5' row. Rows with equal dates have no defined order among themselves.
        final String _sql = "SELECT `eos_token_transactions`.`eos_account_name` AS `eos_account_name`, `eos_token_transactions`.`contract_address` AS `contract_address`, `eos_token_transactions`.`transaction_id` AS `transaction_id`, `eos_token_transactions`.`global_action_seq` AS `global_action_seq`, `eos_token_transactions`.`address_from` AS `address_from`, `eos_token_transactions`.`address_to` AS `address_to`, `eos_token_transactions`.`confirmations` AS `confirmations`, `eos_token_transactions`.`date` AS `date`, `eos_token_transactions`.`value` AS `value`, `eos_token_transactions`.`decimals` AS `decimals`, `eos_token_transactions`.`coin_name` AS `coin_name`, `eos_token_transactions`.`memo` AS `memo`, `eos_token_transactions`.`cpu_fee` AS `cpu_fee`, `eos_token_transactions`.`net_fee` AS `net_fee`, `eos_token_transactions`.`ram_fee` AS `ram_fee`, `eos_token_transactions`.`is_irreversible` AS `is_irreversible`, `eos_token_transactions`.`is_send` AS `is_send`, `eos_token_transactions`.`color_index` AS `color_index` FROM eos_token_transactions WHERE value != '0' ORDER BY date DESC";
        // Acquired with 0 arguments because the SQL has no placeholders. The same statement object
        // serves every re-run of the Callable and is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells RxRoom which table's changes trigger a new emission; a query
        // that also read another table would need that table listed here as well.
        return RxRoom.createFlowable(__db, new String[]{"eos_token_transactions"}, new Callable<List<ElbeVikTransaction>>() {
            @Override
            public List<ElbeVikTransaction> call() throws Exception {
                // Each emission opens a fresh cursor over the whole result, and the try/finally
                // closes it even when a converter throws partway through the rows.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each position comes from l0.s.a.i given the column name rather than being
                    // assumed from the SELECT order. All positions are computed once per query,
                    // before the row loop, and reused for every row.
                    final int _cursorIndexOfEosAccountName = l0.s.a.i(_cursor, "eos_account_name");
                    final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
                    final int _cursorIndexOfTransactionId = l0.s.a.i(_cursor, "transaction_id");
                    final int _cursorIndexOfGlobalActionSeq = l0.s.a.i(_cursor, "global_action_seq");
                    final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
                    final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
                    final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
                    final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
                    final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
                    final int _cursorIndexOfCoinNmae = l0.s.a.i(_cursor, "coin_name");
                    final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
                    final int _cursorIndexOfCpuFee = l0.s.a.i(_cursor, "cpu_fee");
                    final int _cursorIndexOfNetFee = l0.s.a.i(_cursor, "net_fee");
                    final int _cursorIndexOfRamFee = l0.s.a.i(_cursor, "ram_fee");
                    final int _cursorIndexOfIsIrreversible = l0.s.a.i(_cursor, "is_irreversible");
                    final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
                    final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
                    // Presized to the row count so adding rows does not make the list grow in
                    // steps. A query with no matching rows returns an empty list, not null.
                    final List<ElbeVikTransaction> _result = new ArrayList<ElbeVikTransaction>(_cursor.getCount());
                    // Each pass builds one ElbeVikTransaction from the current row. Text columns
                    // are checked with isNull first, so a SQL NULL becomes a Java null.
                    while (_cursor.moveToNext()) {
                        final ElbeVikTransaction _item;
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
                        final String _tmpTransactionId;
                        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null;
                        } else {
                            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfGlobalActionSeq)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfGlobalActionSeq);
                        }
                        final BigInteger _tmpGlobalActionSeq;
                        // The sequence text, or null, is handed to toBigInteger; what comes back
                        // for null is decided by Converters.
                        _tmpGlobalActionSeq = __converters.toBigInteger(_tmp);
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
                        // Integer and long columns are read without an isNull check; they hold the
                        // primitives the writer bound with E.
                        _tmpConfirmations = _cursor.getInt(_cursorIndexOfConfirmations);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfValue);
                        }
                        final BigDecimal _tmpValue;
                        // value and the three fees below are rebuilt from their stored text by
                        // toBigDecimal, mirroring decimalToString on the write side.
                        _tmpValue = __converters.toBigDecimal(_tmp_1);
                        final int _tmpDecimals;
                        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                        final String _tmpCoinNmae;
                        if (_cursor.isNull(_cursorIndexOfCoinNmae)) {
                            _tmpCoinNmae = null;
                        } else {
                            _tmpCoinNmae = _cursor.getString(_cursorIndexOfCoinNmae);
                        }
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCpuFee)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCpuFee);
                        }
                        final BigDecimal _tmpCpuFee;
                        _tmpCpuFee = __converters.toBigDecimal(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNetFee)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNetFee);
                        }
                        final BigDecimal _tmpNetFee;
                        _tmpNetFee = __converters.toBigDecimal(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfRamFee)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfRamFee);
                        }
                        final BigDecimal _tmpRamFee;
                        _tmpRamFee = __converters.toBigDecimal(_tmp_4);
                        final boolean _tmpIsIrreversible;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsIrreversible);
                        // Any non-zero integer reads as true, so the writer's 1 gives true and its
                        // 0 gives false.
                        _tmpIsIrreversible = _tmp_5 != 0;
                        final boolean _tmpIsSend;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSend);
                        _tmpIsSend = _tmp_6 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        // Arguments must follow the constructor's parameter order. Several are
                        // Strings or ints, so two of them swapped here would still compile but mix
                        // up the fields.
                        _item = new ElbeVikTransaction(_tmpEosAccountName, _tmpContractAddress, _tmpTransactionId, _tmpGlobalActionSeq, _tmpAddressFrom, _tmpAddressTo, _tmpConfirmations, _tmpDate, _tmpValue, _tmpDecimals, _tmpCoinNmae, _tmpMemo, _tmpCpuFee, _tmpNetFee, _tmpRamFee, _tmpIsIrreversible, _tmpIsSend, _tmpColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled statement only when this Callable is garbage-collected, so the
            // statement stays usable for every re-query while the Flowable is alive.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Nothing is written until the returned Completable is subscribed. Each subscription inserts
     * the list again, and if the write throws, the Completable fails with that exception.
     */
    @Override
    public io.reactivex.Completable insertItems(final List<ElbeVikTransaction> items) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Throws when called on the main thread, so subscribers must run this Completable
                // on a background scheduler such as Schedulers.io().
                __db.assertNotMainThread();
                // One transaction covers the whole list: if any row fails, endTransaction runs
                // without the success mark, and the rows this call already wrote are rolled back.
                __db.beginTransaction();
                try {
                    // The whole list goes to f on the adapter built in the constructor, inside the
                    // open transaction.
                    __insertionAdapterOfElbeVikTransaction.f(items);
                    // Reached only after f returns, so an exception skips the success mark and the
                    // transaction rolls back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Always runs. It commits when the transaction was marked successful and rolls
                    // back otherwise; after a commit, open Flowables on this table re-query.
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Streams the rows that match one transaction id and one sequence text, re-emitting whenever
     * the table changes. The match is on exact text, so seq must be written the way
     * bigIntegerToString writes it.
     */
    @Override
    public io.reactivex.Flowable<List<ElbeVikTransaction>> getItems(String transactionId, String seq) {
        // SELECT * returns the table's own column order, which is why the reader below finds
        // positions by name. A NULL transaction_id or global_action_seq never equals the argument,
        // so such rows never match.
        final String _sql = "SELECT * FROM eos_token_transactions WHERE transaction_id = ? AND global_action_seq = ?";
        // 2 is the number of ? placeholders. The arguments are bound once here and reused by every
        // re-query for the life of this Flowable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Placeholders are numbered from 1 in the order the ? marks appear: the transaction id
        // first, the sequence second.
        _statement.bindString(1, transactionId);
        _statement.bindString(2, seq);
        return RxRoom.createFlowable(__db, new String[]{"eos_token_transactions"}, new Callable<List<ElbeVikTransaction>>() {
            @Override
            public List<ElbeVikTransaction> call() throws Exception {
                // The row mapping below repeats the one in getAllItems, so a change to the column
                // list or to the ElbeVikTransaction constructor must be made in both readers.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEosAccountName = l0.s.a.i(_cursor, "eos_account_name");
                    final int _cursorIndexOfContractAddress = l0.s.a.i(_cursor, "contract_address");
                    final int _cursorIndexOfTransactionId = l0.s.a.i(_cursor, "transaction_id");
                    final int _cursorIndexOfGlobalActionSeq = l0.s.a.i(_cursor, "global_action_seq");
                    final int _cursorIndexOfAddressFrom = l0.s.a.i(_cursor, "address_from");
                    final int _cursorIndexOfAddressTo = l0.s.a.i(_cursor, "address_to");
                    final int _cursorIndexOfConfirmations = l0.s.a.i(_cursor, "confirmations");
                    final int _cursorIndexOfDate = l0.s.a.i(_cursor, "date");
                    final int _cursorIndexOfValue = l0.s.a.i(_cursor, "value");
                    final int _cursorIndexOfDecimals = l0.s.a.i(_cursor, "decimals");
                    final int _cursorIndexOfCoinNmae = l0.s.a.i(_cursor, "coin_name");
                    final int _cursorIndexOfMemo = l0.s.a.i(_cursor, "memo");
                    final int _cursorIndexOfCpuFee = l0.s.a.i(_cursor, "cpu_fee");
                    final int _cursorIndexOfNetFee = l0.s.a.i(_cursor, "net_fee");
                    final int _cursorIndexOfRamFee = l0.s.a.i(_cursor, "ram_fee");
                    final int _cursorIndexOfIsIrreversible = l0.s.a.i(_cursor, "is_irreversible");
                    final int _cursorIndexOfIsSend = l0.s.a.i(_cursor, "is_send");
                    final int _cursorIndexOfColorIndex = l0.s.a.i(_cursor, "color_index");
                    // An id and sequence with no matching row give an empty list, not an error.
                    final List<ElbeVikTransaction> _result = new ArrayList<ElbeVikTransaction>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ElbeVikTransaction _item;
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
                        final String _tmpTransactionId;
                        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null;
                        } else {
                            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfGlobalActionSeq)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfGlobalActionSeq);
                        }
                        final BigInteger _tmpGlobalActionSeq;
                        _tmpGlobalActionSeq = __converters.toBigInteger(_tmp);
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
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfValue);
                        }
                        final BigDecimal _tmpValue;
                        _tmpValue = __converters.toBigDecimal(_tmp_1);
                        final int _tmpDecimals;
                        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                        final String _tmpCoinNmae;
                        if (_cursor.isNull(_cursorIndexOfCoinNmae)) {
                            _tmpCoinNmae = null;
                        } else {
                            _tmpCoinNmae = _cursor.getString(_cursorIndexOfCoinNmae);
                        }
                        final String _tmpMemo;
                        if (_cursor.isNull(_cursorIndexOfMemo)) {
                            _tmpMemo = null;
                        } else {
                            _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                        }
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfCpuFee)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCpuFee);
                        }
                        final BigDecimal _tmpCpuFee;
                        _tmpCpuFee = __converters.toBigDecimal(_tmp_2);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfNetFee)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfNetFee);
                        }
                        final BigDecimal _tmpNetFee;
                        _tmpNetFee = __converters.toBigDecimal(_tmp_3);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfRamFee)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfRamFee);
                        }
                        final BigDecimal _tmpRamFee;
                        _tmpRamFee = __converters.toBigDecimal(_tmp_4);
                        final boolean _tmpIsIrreversible;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfIsIrreversible);
                        _tmpIsIrreversible = _tmp_5 != 0;
                        final boolean _tmpIsSend;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSend);
                        _tmpIsSend = _tmp_6 != 0;
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        _item = new ElbeVikTransaction(_tmpEosAccountName, _tmpContractAddress, _tmpTransactionId, _tmpGlobalActionSeq, _tmpAddressFrom, _tmpAddressTo, _tmpConfirmations, _tmpDate, _tmpValue, _tmpDecimals, _tmpCoinNmae, _tmpMemo, _tmpCpuFee, _tmpNetFee, _tmpRamFee, _tmpIsIrreversible, _tmpIsSend, _tmpColorIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in getAllItems, the bound statement is released only when this Callable is
            // collected, so both arguments stay bound for every re-query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
