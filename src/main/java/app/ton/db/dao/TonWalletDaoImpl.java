/*
 * Stores and reads rows of the ton_wallets table through Room, implementing RecordDao. The
 * constructor builds one insert adapter, one update adapter and six fixed SQL statements, all tied
 * to the same RoomDatabase, and every write method reuses one of them. Each write is wrapped in a
 * lazy RxJava Completable whose callable checks it is off the main thread, opens a transaction,
 * binds and runs its statement, and marks the transaction successful only if nothing threw. getAll
 * returns a Flowable that reruns one SELECT whenever ton_wallets is reported changed and maps each
 * row back into a TonWallet, turning the text-stored block height and balance back into
 * BigInteger.
 */
package app.ton.db.dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.converters.Converters;
import app.ton.briverix.model.TonWallet;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import l0.t.p;

/**
 * Every method returns a cold Rx source, so nothing touches the database until subscription, and
 * the callable runs on the subscribing thread. Callers must subscribe on a background scheduler,
 * or Room's main-thread assertion throws unless the database allows main-thread queries.
 */
public final class TonWalletDaoImpl implements RecordDao {
    /**
     * Turns BigInteger into text for block_height and balance on write, and back on read. The same
     * instance is shared by both adapters and by getAll.
     */
    public final Converters __converters = new Converters();
    public final RoomDatabase __db;
    /**
     * Used only by insert(); the SQL text and the binding order both live in the anonymous class
     * built in the constructor.
     */
    public final l0.t.f<TonWallet> __insertionAdapterOfTonWallet;
    /**
     * Used only by update(); it binds the same 16 columns as the insert adapter plus one extra
     * position for the WHERE clause.
     */
    public final l0.t.e<TonWallet> __updateAdapterOfTonWallet;
    /**
     * Each of these six holders carries one fixed SQL text from its c() override below and is used
     * by exactly one write method.
     */
    public final p __preparedStmtOfDeleteAll;
    public final p __preparedStmtOfUpdateSorting;
    public final p __preparedStmtOfUpdateBalanceById;
    public final p __preparedStmtOfUpdateTimestampById;
    public final p __preparedStmtOfUpdateBocById;
    public final p __preparedStmtOfUpdateAccountTypeById;

    /**
     * Builds the two adapters and the six statement holders; each write method uses exactly one of
     * these eight objects.
     */
    public TonWalletDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTonWallet = new l0.t.f<TonWallet>(__db) {
            @Override
            public String c() {
                // With OR IGNORE, a row that breaks a table constraint is skipped without an
                // error, so the Completable still completes. An existing row is never overwritten
                // by insert; use update for that.
                return "INSERT OR IGNORE INTO `ton_wallets` (`id_credential`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`,`description`,`item_sorting`,`address`,`boc`,`account_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(l0.v.a.f stmt, TonWallet value) {
                // Positions match the column list above one to one, for example 1 id_credential, 6
                // block_height, 7 balance and 16 account_type. Adding or reordering a column means
                // changing both the SQL and every index here. Nullable strings take the a0 branch
                // when null, and the remaining values are bound without a check.
                stmt.E(1, value.getCredentialId());
                stmt.E(2, value.getDecimals());
                if (value.getName() == null) {
                    stmt.a0(3);
                } else {
                    stmt.m(3, value.getName());
                }
                if (value.getShortName() == null) {
                    stmt.a0(4);
                } else {
                    stmt.m(4, value.getShortName());
                }
                if (value.getAlias() == null) {
                    stmt.a0(5);
                } else {
                    stmt.m(5, value.getAlias());
                }
                // Both values are stored as whatever text the converter produces. getAll reverses
                // this with toBigInteger, so the two converter methods must stay inverse of each
                // other or balances read back will differ from those written.
                stmt.m(6, __converters.bigIntegerToString(value.getBlockHeight()));
                stmt.m(7, __converters.bigIntegerToString(value.getBalance()));
                stmt.E(8, value.getColorIndex());
                stmt.E(9, value.getSorting());
                // The boolean is written as 1 or 0, and getAll reads it back as true for any
                // nonzero value.
                final int _tmp = value.isHidden() ? 1 : 0;
                stmt.E(10, _tmp);
                stmt.E(11, value.getLastSyncTime());
                if (value.getDescription() == null) {
                    stmt.a0(12);
                } else {
                    stmt.m(12, value.getDescription());
                }
                stmt.E(13, value.getItemSorting());
                if (value.getAddress() == null) {
                    stmt.a0(14);
                } else {
                    stmt.m(14, value.getAddress());
                }
                if (value.getBoc() == null) {
                    stmt.a0(15);
                } else {
                    stmt.m(15, value.getBoc());
                }
                stmt.E(16, value.getAccType());
            }
        };
        this.__updateAdapterOfTonWallet = new l0.t.e<TonWallet>(__db) {
            @Override
            public String c() {
                // Under UPDATE OR ABORT, a constraint violation makes the statement fail with an
                // exception. The exception leaves the callable before setTransactionSuccessful, so
                // the transaction rolls back and the Completable errors.
                return "UPDATE OR ABORT `ton_wallets` SET `id_credential` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`color_index` = ?,`sorting` = ?,`is_hidden` = ?,`last_sync_time` = ?,`description` = ?,`item_sorting` = ?,`address` = ?,`boc` = ?,`account_type` = ? WHERE `id_credential` = ?";
            }

            @Override
            public void e(l0.v.a.f stmt, TonWallet value) {
                stmt.E(1, value.getCredentialId());
                stmt.E(2, value.getDecimals());
                if (value.getName() == null) {
                    stmt.a0(3);
                } else {
                    stmt.m(3, value.getName());
                }
                if (value.getShortName() == null) {
                    stmt.a0(4);
                } else {
                    stmt.m(4, value.getShortName());
                }
                if (value.getAlias() == null) {
                    stmt.a0(5);
                } else {
                    stmt.m(5, value.getAlias());
                }
                stmt.m(6, __converters.bigIntegerToString(value.getBlockHeight()));
                stmt.m(7, __converters.bigIntegerToString(value.getBalance()));
                stmt.E(8, value.getColorIndex());
                stmt.E(9, value.getSorting());
                final int _tmp = value.isHidden() ? 1 : 0;
                stmt.E(10, _tmp);
                stmt.E(11, value.getLastSyncTime());
                if (value.getDescription() == null) {
                    stmt.a0(12);
                } else {
                    stmt.m(12, value.getDescription());
                }
                stmt.E(13, value.getItemSorting());
                if (value.getAddress() == null) {
                    stmt.a0(14);
                } else {
                    stmt.m(14, value.getAddress());
                }
                if (value.getBoc() == null) {
                    stmt.a0(15);
                } else {
                    stmt.m(15, value.getBoc());
                }
                stmt.E(16, value.getAccType());
                // Position 17 fills the WHERE clause with the same credential id as position 1.
                // The row chosen is therefore the wallet's own, and id_credential is rewritten
                // with its existing value, so an update cannot move a wallet to a different id.
                stmt.E(17, value.getCredentialId());
            }
        };
        this.__preparedStmtOfDeleteAll = new p(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM ton_wallets";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSorting = new p(__db) {
            @Override
            public String c() {
                // There is no WHERE clause, so every row gets the same sorting value. For example,
                // updateSorting(3) on a table of five wallets leaves all five with sorting 3.
                final String _query = "UPDATE ton_wallets SET sorting = ?";
                return _query;
            }
        };
        // The instance is created and discarded.
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateBalanceById = new p(__db) {
            @Override
            public String c() {
                // Here balance is raw text bound as given, without the converter that insert and
                // update use. Whatever text is stored is what getAll later passes to toBigInteger.
                final String _query = "UPDATE ton_wallets SET balance = ? WHERE id_credential = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTimestampById = new p(__db) {
            @Override
            public String c() {
                final String _query = "UPDATE ton_wallets SET last_sync_time = ? WHERE id_credential = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBocById = new p(__db) {
            @Override
            public String c() {
                final String _query = "UPDATE ton_wallets SET boc = ? WHERE id_credential = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAccountTypeById = new p(__db) {
            @Override
            public String c() {
                final String _query = "UPDATE ton_wallets SET account_type = ? WHERE id_credential = ?";
                return _query;
            }
        };
    }

    @Override
    public io.reactivex.Completable insert(final TonWallet wallet) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // setTransactionSuccessful() is reached only when the adapter call returns normally. endTransaction() runs on every
                // path, including when the adapter throws.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfTonWallet.g(wallet);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable update(final TonWallet wallet) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // If no row carries this wallet's credential id, the statement changes nothing
                    // and the Completable still completes normally.
                    __updateAdapterOfTonWallet.f(wallet);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Removes every wallet row. On an already empty table it still completes, and the next run of
     * getAll returns an empty list.
     */
    @Override
    public io.reactivex.Completable deleteAll() {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement from a() is passed back to d() in the finally block, after endTransaction().
                // This happens even when execution throws.
                final l0.v.a.f _stmt = __preparedStmtOfDeleteAll.a();
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.o();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.d(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable updateSorting(final int sorting) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfUpdateSorting.a();
                // This statement has only one placeholder, so position 1 is the only binding.
                _stmt.E(1, sorting);
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.o();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateSorting.d(_stmt);
                }
            }
        });
    }

    /**
     * Writes one wallet's balance as text, selected by credential id, leaving all other columns
     * untouched.
     */
    @Override
    public io.reactivex.Completable updateBalanceById(final int id, final String balance) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfUpdateBalanceById.a();
                // A null balance sets the column to NULL, and getAll then passes null to
                // toBigInteger for that row.
                if (balance == null) {
                    _stmt.a0(1);
                } else {
                    _stmt.m(1, balance);
                }
                // id fills the WHERE placeholder; an id with no matching row updates nothing and
                // completes normally.
                _stmt.E(2, id);
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.o();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateBalanceById.d(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable updateTimestampById(final int id, final long timestamp) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfUpdateTimestampById.a();
                // The timestamp is bound as a long at position 1, which matches the long
                // last_sync_time that getAll reads with getLong.
                _stmt.E(1, timestamp);
                _stmt.E(2, id);
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.o();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateTimestampById.d(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable updateBocById(final int id, final String boc) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfUpdateBocById.a();
                // A null boc clears the column, and getAll returns it as a null string for that
                // wallet.
                if (boc == null) {
                    _stmt.a0(1);
                } else {
                    _stmt.m(1, boc);
                }
                _stmt.E(2, id);
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.o();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateBocById.d(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Completable updateAccountTypeById(final int id, final int accountType) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final l0.v.a.f _stmt = __preparedStmtOfUpdateAccountTypeById.a();
                // accountType is stored as an int, and getAll reads it back with getInt into the
                // wallet's account type.
                _stmt.E(1, accountType);
                _stmt.E(2, id);
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    _stmt.o();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateAccountTypeById.d(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Flowable<List<TonWallet>> getAll() {
        // The query takes no arguments, hence 0. It is acquired once per getAll call and shared by
        // every rerun of the callable below until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `ton_wallets`.`id_credential` AS `id_credential`, `ton_wallets`.`decimals` AS `decimals`, `ton_wallets`.`name` AS `name`, `ton_wallets`.`short_name` AS `short_name`, `ton_wallets`.`alias` AS `alias`, `ton_wallets`.`block_height` AS `block_height`, `ton_wallets`.`balance` AS `balance`, `ton_wallets`.`color_index` AS `color_index`, `ton_wallets`.`sorting` AS `sorting`, `ton_wallets`.`is_hidden` AS `is_hidden`, `ton_wallets`.`last_sync_time` AS `last_sync_time`, `ton_wallets`.`description` AS `description`, `ton_wallets`.`item_sorting` AS `item_sorting`, `ton_wallets`.`address` AS `address`, `ton_wallets`.`boc` AS `boc`, `ton_wallets`.`account_type` AS `account_type` FROM ton_wallets", 0);
        // RxRoom reruns the callable and emits a new list each time Room reports ton_wallets as
        // invalidated, for example after one of the write methods above commits.
        return RxRoom.createFlowable(__db, new String[]{"ton_wallets"}, new Callable<List<TonWallet>>() {
            @Override
            public List<TonWallet> call() throws Exception {
                // The cursor is closed in the finally block, even if a column lookup or a
                // conversion throws partway through.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, not once per row, so
                    // the loop does not depend on the order of columns in the SELECT.
                    final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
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
                    final int _cursorIndexOfDescription = l0.s.a.i(_cursor, "description");
                    final int _cursorIndexOfItemSorting = l0.s.a.i(_cursor, "item_sorting");
                    final int _cursorIndexOfAddress = l0.s.a.i(_cursor, "address");
                    final int _cursorIndexOfBoc = l0.s.a.i(_cursor, "boc");
                    final int _cursorIndexOfAccType = l0.s.a.i(_cursor, "account_type");
                    // The list is presized from the row count; an empty table yields an empty
                    // list, not null.
                    final List<TonWallet> _result = new ArrayList<TonWallet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TonWallet _item;
                        final int _tmpCredentialId;
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final int _tmpDecimals;
                        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                        final String _tmpName;
                        // Nullable text columns are checked with isNull before getString, while
                        // the numeric columns are read directly without a check.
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
                        // block_height comes back as text and goes through toBigInteger; when the
                        // column is NULL, null is what the converter receives.
                        _tmpBlockHeight = __converters.toBigInteger(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfBalance);
                        }
                        final BigInteger _tmpBalance;
                        // balance takes the same path; a NULL written by updateBalanceById(id,
                        // null) arrives here as toBigInteger(null).
                        _tmpBalance = __converters.toBigInteger(_tmp_1);
                        final int _tmpColorIndex;
                        _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        final int _tmpSorting;
                        _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
                        final boolean _tmpIsHidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHidden);
                        // Any nonzero stored value counts as hidden, so 1 gives true and 0 gives
                        // false.
                        _tmpIsHidden = _tmp_2 != 0;
                        final long _tmpLastSyncTime;
                        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpItemSorting;
                        _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpBoc;
                        if (_cursor.isNull(_cursorIndexOfBoc)) {
                            _tmpBoc = null;
                        } else {
                            _tmpBoc = _cursor.getString(_cursorIndexOfBoc);
                        }
                        final int _tmpAccType;
                        _tmpAccType = _cursor.getInt(_cursorIndexOfAccType);
                        // Arguments follow the same column order as the insert binding.
                        // colorIndex, sorting, itemSorting and accType are all ints, so swapping
                        // two of them would still compile but mix up fields.
                        _item = new TonWallet(_tmpCredentialId,_tmpDecimals,_tmpName,_tmpShortName,_tmpAlias,_tmpBlockHeight,_tmpBalance,_tmpColorIndex,_tmpSorting,_tmpIsHidden,_tmpLastSyncTime,_tmpDescription,_tmpItemSorting,_tmpAddress,_tmpBoc,_tmpAccType);
                        _result.add(_item);
                    }
                    // A fresh list is built on every rerun, so lists emitted earlier are not
                    // changed by later writes to the table.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing here ties the query's lifetime to the callable's, which outlives single
            // runs because RxRoom reuses it for every emission.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
