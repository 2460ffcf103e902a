/*
 * Stores and updates wallet rows in the xdc_wallets table through Room, with reads returned as
 * Flowables and writes as Completables. The constructor prepares one insertion adapter and five
 * shared statements, each compiled once and reused. A write acquires its statement, binds
 * arguments, runs it inside a transaction and releases it. Balance and block height are held as
 * text: insert writes them through the converter, while the update methods store plain strings as
 * given. Reads map cursor rows back into wallets and run again whenever the table changes. Writes
 * run only when the returned Completable is subscribed, and must run off the main thread.
 */
package app.wallet.storage.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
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
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.converters.Converters;
import app.wallet.xdc.XdcWallet;
import androidx.room.RxRoom;


/**
 * One converter instance serves the insert binding and the read mapper, so balance and block
 * height go through one pair of conversion methods in both directions.
 */
@SuppressWarnings("unchecked")
public final class WalletDaoImpl implements WalletDao {

    /**
     * Database behind every statement, transaction and change-driven re-query in this class.
     */
    public final RoomDatabase database;

    public final Converters converter = new Converters();

    /**
     * Compiled once and reused for each insert call.
     */
    public final EntityInsertionAdapter<XdcWallet> insertAdapter;

    /**
     * Each SharedSQLiteStatement field holds SQL compiled once, and each write method binds fresh
     * arguments onto it between acquire and release.
     */
    public final SharedSQLiteStatement deleteByAccountIndexQuery;

    public final SharedSQLiteStatement updateAllSortingQuery;

    public final SharedSQLiteStatement updateBalanceQuery;

    public final SharedSQLiteStatement updateLastSyncTimeQuery;

    public final SharedSQLiteStatement updateBlockHeightQuery;

    public WalletDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertAdapter =
                new EntityInsertionAdapter<XdcWallet>(database) {
                    @Override
                    public String createQuery() {
                        // INSERT OR IGNORE means that if the new row conflicts with an existing
                        // one on a unique or primary key, SQLite keeps the old row and silently
                        // drops the new one. Inserting a wallet that already exists therefore
                        // changes nothing; its balance, height and sync time change only through
                        // the update methods.
                        return "INSERT OR IGNORE INTO `xdc_wallets` (`id_credential`,`account_index`,`address`,`balance`,`decimals`,`block_height`,`name`,`short_name`,`alias`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`,`item_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement statement, XdcWallet entity) {
                        // Placeholders 1 to 14 follow the column list in the query, in order;
                        // nullable strings are bound as SQL NULL.
                        statement.bindLong(1, entity.getCredentialId());
                        statement.bindLong(2, entity.getAccountIndex());
                        if (entity.getAddress() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.getAddress());
                        }
                        // Balance and block height go in as converter text. The update methods
                        // later overwrite these columns with caller strings, and the read path
                        // parses whatever is stored with toBigInteger.
                        statement.bindString(4, converter.bigIntegerToString(entity.getBalance()));
                        statement.bindLong(5, entity.getDecimals());
                        statement.bindString(6, converter.bigIntegerToString(entity.getBlockHeight()));
                        if (entity.getName() == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, entity.getName());
                        }
                        if (entity.getShortName() == null) {
                            statement.bindNull(8);
                        } else {
                            statement.bindString(8, entity.getShortName());
                        }
                        if (entity.getAlias() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, entity.getAlias());
                        }
                        statement.bindLong(10, entity.getColorIndex());
                        statement.bindLong(11, entity.getSorting());
                        // Hidden is written as 1 or 0; the reader treats any nonzero value as
                        // true.
                        final int _tmp = entity.isHidden() ? 1 : 0;
                        statement.bindLong(12, _tmp);
                        // Sync time and item sorting are plain integers.
                        statement.bindLong(13, entity.getLastSyncTime());
                        statement.bindLong(14, entity.getItemSorting());
                    }
                };
        new AtomicBoolean(false);
        this.deleteByAccountIndexQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No id_credential condition, so this removes wallets with the given account index
                // under every credential.
                final String _query = "DELETE FROM xdc_wallets WHERE account_index = ?";
                return _query;
            }
        };
        this.updateAllSortingQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause: one execution rewrites the sorting column of every wallet row
                // to the same value.
                final String _query = "UPDATE xdc_wallets SET sorting = ?";
                return _query;
            }
        };
        new AtomicBoolean(false);
        this.updateBalanceQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Targets a single wallet, identified by credential and account index together.
                final String _query = "UPDATE xdc_wallets SET balance = ? WHERE id_credential = ? AND account_index = ?";
                return _query;
            }
        };
        this.updateLastSyncTimeQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same key as the balance update: credential plus account index.
                final String _query = "UPDATE xdc_wallets SET last_sync_time = ? WHERE id_credential = ? AND account_index = ?";
                return _query;
            }
        };
        this.updateBlockHeightQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Filters on id_credential only, so every account under that credential gets the
                // same block height.
                final String _query = "UPDATE xdc_wallets SET block_height = ? WHERE id_credential = ?";
                return _query;
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Emits all wallets with this account index, across credentials, and emits again after any
     * write to xdc_wallets, including the update and delete methods here.
     */
    @Override
    public Flowable<List<XdcWallet>> observeByAccountIndex(int accountIndex) {
        final String _sql = "SELECT * FROM xdc_wallets WHERE account_index = ?";
        // The account index is bound now, when the method is called, so the Flowable keeps
        // querying that index for its whole life.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, accountIndex);
        // Room runs the callable once on subscription and again after each change to xdc_wallets,
        // emitting the full mapped list each time.
        return RxRoom.createFlowable(database, new String[]{"xdc_wallets"}, new Callable<List<XdcWallet>>() {
            @Override
            public List<XdcWallet> call() throws Exception {
                // The cursor is closed in the finally block even if parsing a stored balance or
                // height throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
                    final int _cursorIndexOfAccountIndex = l0.s.a.i(_cursor, "account_index");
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
                    // Sized from the row count; no matching wallets gives an empty list, which is
                    // still emitted.
                    final List<XdcWallet> _result = new ArrayList<XdcWallet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final XdcWallet _item;
                        final int _tmpCredentialId;
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final int _tmpAccountIndex;
                        _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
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
                        // Balance is parsed from text by the converter, whether it was written by
                        // insert or stored raw by updateBalance.
                        _tmpBalance = converter.toBigInteger(_tmp);
                        final int _tmpDecimals;
                        _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                        final BigInteger _tmpBlockHeight;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfBlockHeight)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfBlockHeight);
                        }
                        // Block height is parsed the same way; a NULL stored by updateBlockHeight
                        // reaches toBigInteger as a null string.
                        _tmpBlockHeight = converter.toBigInteger(_tmp_1);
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
                        // Any nonzero stored value means hidden.
                        _tmpIsHidden = _tmp_2 != 0;
                        final long _tmpLastSyncTime;
                        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                        final int _tmpItemSorting;
                        _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
                        // Fields are passed by position in the constructor's order, so this call,
                        // the insert binding and the column list must change together.
                        _item = new XdcWallet(_tmpCredentialId, _tmpAccountIndex, _tmpAddress, _tmpBalance, _tmpDecimals, _tmpBlockHeight, _tmpName, _tmpShortName, _tmpAlias, _tmpColorIndex, _tmpSorting, _tmpIsHidden, _tmpLastSyncTime, _tmpItemSorting);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query only when the callable is garbage-collected, so every
                // re-run still has its bound account index.
                _statement.release();
            }
        });
    }

    /**
     * Writes one wallet inside its own transaction. A conflict with an existing wallet is ignored
     * by the SQL rather than raised, so the Completable still completes normally.
     */
    @Override
    public Completable insert(XdcWallet wallet) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Fails on the main thread unless the database allows main-thread queries;
                // subscribe on a background scheduler.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    insertAdapter.insert(wallet);
                    // Success makes endTransaction commit; if the insert throws, this line is
                    // skipped and the transaction rolls back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateBlockHeight(int credentialId, String blockHeight) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired and bound at subscription time, so subscribing to the
                // same Completable again binds the arguments afresh.
                final SupportSQLiteStatement _stmt = updateBlockHeightQuery.acquire();
                int _argIndex = 1;
                // A null height is stored as SQL NULL; otherwise the string is stored exactly as
                // given, with no conversion.
                if (blockHeight == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, blockHeight);
                }
                _argIndex = 2;
                // Only the credential is bound, matching the single condition in the query.
                _stmt.bindLong(_argIndex, credentialId);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // The count of changed rows is discarded; when no wallet matches, the
                    // Completable still completes without error.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // unlock the shared statement for reuse
                    updateBlockHeightQuery.release(_stmt);
                }
            }
        });
    }

    /**
     * Overwrites the balance of the one wallet keyed by credential and account index; the string
     * is stored as given, not run through the converter.
     */
    @Override
    public Completable updateBalance(int credentialId, int accountIndex, String balance) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = updateBalanceQuery.acquire();
                int _argIndex = 1;
                // A null balance becomes SQL NULL, which the read path passes to toBigInteger as
                // null.
                if (balance == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, balance);
                }
                _argIndex = 2;
                // Credential and account index fill placeholders 2 and 3, in the order of the
                // WHERE clause.
                _stmt.bindLong(_argIndex, credentialId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, accountIndex);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Zero matching rows is not an error; any observer of this account index is
                    // re-queried after the commit.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // unlock the shared statement for reuse
                    updateBalanceQuery.release(_stmt);
                }
            }
        });
    }

    /**
     * Stores the given time as an integer in last_sync_time for one wallet. The argument is a
     * primitive long, so unlike balance there is no null case.
     */
    @Override
    public Completable updateLastSyncTime(int credentialId, int accountIndex, long lastSyncTime) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = updateLastSyncTimeQuery.acquire();
                int _argIndex = 1;
                // The time goes to placeholder 1, the SET value, before the two key placeholders.
                _stmt.bindLong(_argIndex, lastSyncTime);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, credentialId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, accountIndex);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // A missing wallet leaves the table unchanged and the Completable completes
                    // normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // unlock the shared statement for reuse
                    updateLastSyncTimeQuery.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes every wallet with this account index, under all credentials. Observers of that index
     * then receive a list without them.
     */
    @Override
    public Completable deleteByAccountIndex(int accountIndex) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByAccountIndexQuery.acquire();
                int _argIndex = 1;
                // The only argument is the account index; no credential narrows the delete.
                _stmt.bindLong(_argIndex, accountIndex);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Deleting zero rows completes normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // unlock the shared statement for reuse
                    deleteByAccountIndexQuery.release(_stmt);
                }
            }
        });
    }

    /**
     * Sets the same sorting value on every wallet row at once.
     */
    @Override
    public Completable updateAllSorting(int sorting) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = updateAllSortingQuery.acquire();
                int _argIndex = 1;
                // The single placeholder is the new sorting value; nothing restricts which rows it
                // reaches.
                _stmt.bindLong(_argIndex, sorting);
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // All wallets end with the same sorting value; an empty table completes
                    // without change.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // unlock the shared statement for reuse
                    updateAllSortingQuery.release(_stmt);
                }
            }
        });
    }
}
