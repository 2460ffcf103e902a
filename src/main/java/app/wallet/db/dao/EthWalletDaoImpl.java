/*
 * Reads and writes rows of the eth_wallets table through Room, mapping each row to and from an
 * EthWallet that the full-row update matches by the pair id_credential and account_index. Every
 * write method returns a Completable that does nothing until subscribed; on subscription it binds
 * its arguments, checks it is off the main thread and runs one statement inside a transaction,
 * which commits only if the statement returns normally. Every read method returns a Flowable that
 * Room re-runs whenever eth_wallets is invalidated; each run opens a cursor over one pooled query
 * and closes it before returning. Balance and block height pass through the shared Converters
 * instance as text, and the hidden flag is stored as 1 or 0.
 */
package app.wallet.db.dao;

import static l0.s.a.i;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.Converters;
import app.wallet.eth.storage.EthWallet;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EthWalletDaoImpl implements AccountDao2 {
    // One Converters instance is shared by both bind methods and both row-reading loops, so
    // balance and block height are written and read through the same bigIntegerToString and
    // toBigInteger pair.
    public final Converters converter = new Converters();

    // Every statement, query, transaction and main-thread check in this class goes through this
    // database, and RxRoom watches its invalidation of eth_wallets to re-run the Flowable queries.
    public final RoomDatabase database;

    // Writes a whole EthWallet with INSERT OR IGNORE, so an insert that would break a uniqueness
    // or key constraint is dropped without an error.
    public final EntityInsertionAdapter<EthWallet> insertionAdapter;

    // Overwrites all fourteen columns of the row whose id_credential and account_index equal the
    // wallet's own values.
    public final EntityDeletionOrUpdateAdapter<EthWallet> updateAdapter;

    // Removes every row with the given account_index, whatever its id_credential.
    public final SharedSQLiteStatement deleteByAccountStatement;

    // Has no WHERE clause, so each execution writes the same sorting value into every row of the
    // table.
    public final SharedSQLiteStatement updateSortingStatement;

    // Sets item_sorting on every row that shares one account_index.
    public final SharedSQLiteStatement updateItemSortingStatement;

    // Sets the balance text of the single row picked by both id_credential and account_index.
    public final SharedSQLiteStatement updateBalanceStatement;

    public final SharedSQLiteStatement updateLastSyncTimeStatement;

    // Filters on id_credential alone, so every account_index under that credential gets the same
    // block height.
    public final SharedSQLiteStatement updateBlockHeightStatement;

    public final SharedSQLiteStatement updateAliasStatement;

    // Only the SQL text and the binding code are defined here; each statement is compiled against
    // database when it is first acquired, and the shared ones are reused on later calls.
    public EthWalletDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<EthWallet>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, EthWallet value) {
                // The bind index of each value must match the position of its column in the INSERT
                // column list below; moving one without the other stores values in the wrong
                // columns.
                EthWallet wallet = value;
                statement.bindLong(1, wallet.getCredentialId());
                statement.bindLong(2, wallet.getAccountIndex());
                // Nullable text fields are bound as SQL NULL instead of being passed to
                // bindString, which does not take null.
                if (wallet.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, wallet.getAddress());
                }
                // Balance and block height are stored as text produced by the converter, so a
                // balance of 1000000000000000000 is written as that digit string rather than as a
                // 64-bit integer.
                statement.bindString(4, converter.bigIntegerToString(wallet.getBalance()));
                statement.bindLong(5, wallet.getDecimals());
                statement.bindString(6, converter.bigIntegerToString(wallet.getBlockHeight()));
                if (wallet.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, wallet.getName());
                }
                if (wallet.getShortName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, wallet.getShortName());
                }
                if (wallet.getAlias() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, wallet.getAlias());
                }
                statement.bindLong(10, wallet.getColorIndex());
                statement.bindLong(11, wallet.getSorting());
                // The boolean becomes 1 for true and 0 for false; the readers treat any non-zero
                // value as true.
                statement.bindLong(12, wallet.isHidden() ? 1L : 0L);
                statement.bindLong(13, wallet.getLastSyncTime());
                statement.bindLong(14, wallet.getItemSorting());
            }

            @Override
            public String createQuery() {
                // Fourteen placeholders in the same order as the bind calls above; OR IGNORE means
                // a conflicting row leaves the existing data unchanged and the Completable still
                // completes.
                return "INSERT OR IGNORE INTO `eth_wallets` (`id_credential`,`account_index`,`address`,`balance`,`decimals`,`block_height`,`name`,`short_name`,`alias`,`color_index`,`sorting`,`is_hidden`,`last_sync_time`,`item_sorting`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EthWallet>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, EthWallet value) {
                // Indices 1 to 14 fill the SET list in the same column order as the insert;
                // indices 15 and 16 fill the WHERE clause.
                EthWallet wallet = value;
                statement.bindLong(1, wallet.getCredentialId());
                statement.bindLong(2, wallet.getAccountIndex());
                if (wallet.getAddress() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, wallet.getAddress());
                }
                statement.bindString(4, converter.bigIntegerToString(wallet.getBalance()));
                statement.bindLong(5, wallet.getDecimals());
                statement.bindString(6, converter.bigIntegerToString(wallet.getBlockHeight()));
                if (wallet.getName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, wallet.getName());
                }
                if (wallet.getShortName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, wallet.getShortName());
                }
                if (wallet.getAlias() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, wallet.getAlias());
                }
                statement.bindLong(10, wallet.getColorIndex());
                statement.bindLong(11, wallet.getSorting());
                statement.bindLong(12, wallet.isHidden() ? 1L : 0L);
                statement.bindLong(13, wallet.getLastSyncTime());
                statement.bindLong(14, wallet.getItemSorting());
                // The lookup key comes from the same wallet as the new values, so a wallet whose
                // credential id or account index was changed targets the row holding the new key;
                // if no row matches, nothing is changed and no error is raised.
                statement.bindLong(15, wallet.getCredentialId());
                statement.bindLong(16, wallet.getAccountIndex());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception,
                // which skips setTransactionSuccessful in updateAccount and rolls the transaction
                // back.
                return "UPDATE OR ABORT `eth_wallets` SET `id_credential` = ?,`account_index` = ?,`address` = ?,`balance` = ?,`decimals` = ?,`block_height` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`color_index` = ?,`sorting` = ?,`is_hidden` = ?,`last_sync_time` = ?,`item_sorting` = ? WHERE `id_credential` = ? AND `account_index` = ?";
            }
        };
        this.deleteByAccountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // For example, binding 2 deletes the rows of account index 2 under every
                // credential.
                return "DELETE FROM eth_wallets WHERE account_index = ?";
            }
        };
        this.updateSortingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The single placeholder is the new sorting value for the whole table.
                return "UPDATE eth_wallets SET sorting = ?";
            }
        };
        this.updateItemSortingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new item_sorting value and placeholder 2 the account_index
                // filter.
                return "UPDATE eth_wallets SET item_sorting = ? WHERE account_index = ?";
            }
        };
        this.updateBalanceStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is balance, then id_credential, then account_index; the
                // updateBalanceStatement caller binds them in that order.
                return "UPDATE eth_wallets SET balance = ? WHERE id_credential = ? AND account_index = ?";
            }
        };
        this.updateLastSyncTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is last_sync_time, id_credential, account_index.
                return "UPDATE eth_wallets SET last_sync_time = ? WHERE id_credential = ? AND account_index = ?";
            }
        };
        this.updateBlockHeightStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the block height text and placeholder 2 the credential id; no
                // account index is bound.
                return "UPDATE eth_wallets SET block_height = ? WHERE id_credential = ?";
            }
        };
        this.updateAliasStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder order is alias, id_credential, account_index.
                return "UPDATE eth_wallets SET alias = ? WHERE id_credential = ? AND account_index = ?";
            }
        };
    }

    @Override
    public Completable deleteAccount(int sorting) {
        return new CompletableFromCallable(() -> {
            // The shared statement is acquired and bound inside the callable, so every
            // subscription binds its own value at run time rather than when the Completable is
            // built.
            SupportSQLiteStatement _stmt = updateSortingStatement.acquire();

            _stmt.bindLong(1, sorting);

            // Throws when the Completable is subscribed on the main thread, so callers must
            // subscribe on a background scheduler.
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Marking success only after the update returns means an exception from
                // executeUpdateDelete leaves the transaction unmarked and endTransaction rolls it
                // back.
                database.setTransactionSuccessful();
                return null;
            } finally {
                // Commits or rolls back depending on whether setTransactionSuccessful ran, and
                // runs even when the update throws.
                database.endTransaction();
                // hand the shared statement back for reuse
                updateSortingStatement.release(_stmt);
            }
        });
    }

    @Override
    public Completable deleteByCredential(int accountIndex) {
        return new CompletableFromCallable(() -> {
            SupportSQLiteStatement _stmt = deleteByAccountStatement.acquire();

            _stmt.bindLong(1, accountIndex);

            database.assertNotMainThread();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
                // Releasing in the finally block returns the shared statement even when the delete
                // throws, so the next call can acquire it again.
                deleteByAccountStatement.release(_stmt);
            }
        });
    }

    @Override
    public Flowable<Integer> countAccounts() {
        final String _sql = "SELECT COUNT(*) FROM eth_wallets";

        // The query is taken from Room's pool with zero arguments once, when the Flowable is
        // built, and the same object is reused on every re-run of call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Listing eth_wallets here makes Room re-run call after any committed write to that table,
        // including those from the Completables in this class.
        return RxRoom.createFlowable(database, new String[]{"eth_wallets"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The false flag asks DBUtil for the cursor as returned rather than a copied one,
                // and null means no cancellation signal is passed.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                try {
                    Integer _result;

                    // COUNT(*) produces one row, so moveToFirst lands on it and column 0 holds the
                    // count.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    // The cursor is closed in every case, including when reading the value throws,
                    // before the result goes to the Flowable.
                    _cursor.close();
                }
            }

            // returns the pooled query once the callable is collected
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable updateName(int credentialId, String blockHeight) {
        return new CompletableFromCallable(() -> {
            SupportSQLiteStatement _stmt = updateBlockHeightStatement.acquire();
            // A null block height is stored as SQL NULL, which the readers later pass to
            // converter.toBigInteger as null.
            if (blockHeight == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, blockHeight);
            }

            // Only the credential id is bound for the WHERE clause, matching the single-key
            // statement.
            _stmt.bindLong(2, credentialId);

            database.assertNotMainThread();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
                updateBlockHeightStatement.release(_stmt);
            }
        });
    }

    @Override
    public Completable updateAccountName(int credentialId, int accountIndex, String balance) {
        return new CompletableFromCallable(() -> {
            SupportSQLiteStatement _stmt = updateBalanceStatement.acquire();
            if (balance == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, balance);
            }

            // Index 2 is id_credential and index 3 is account_index, the order used in the
            // statement text.
            _stmt.bindLong(2, credentialId);

            _stmt.bindLong(3, accountIndex);

            database.assertNotMainThread();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
                updateBalanceStatement.release(_stmt);
            }
        });
    }

    @Override
    public Completable updateTimestamp(int credentialId, int accountIndex, long lastSyncTime) {
        return new CompletableFromCallable(() -> {
            SupportSQLiteStatement _stmt = updateLastSyncTimeStatement.acquire();

            _stmt.bindLong(1, lastSyncTime);

            _stmt.bindLong(2, credentialId);

            _stmt.bindLong(3, accountIndex);

            database.assertNotMainThread();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
                updateLastSyncTimeStatement.release(_stmt);
            }
        });
    }

    @Override
    public Flowable<Integer> countByCredential(int accountIndex) {
        final String _sql = "SELECT COUNT(*) FROM eth_wallets WHERE account_index = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex1 = 1;
        // The argument is bound once here, so every re-run of call counts the same account index.
        _statement.bindLong(_argIndex1, accountIndex);

        return RxRoom.createFlowable(database, new String[]{"eth_wallets"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                try {
                    Integer _result;

                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable insertAccount(EthWallet wallet) {
        return new CompletableFromCallable(() -> {
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                // The adapter compiles its INSERT, binds the wallet with the bind method above and
                // executes it.
                insertionAdapter.insert(wallet);
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Completable updateAccount(EthWallet wallet) {
        return new CompletableFromCallable(() -> {
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                // handle returns the number of rows changed, which is not used here, so zero
                // matches and one match both complete normally.
                updateAdapter.handle(wallet);
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
            }
        });
    }

    @Override
    public Flowable<List<EthWallet>> getAccountsByCredential(int accountIndex) {
        final String _sql = "SELECT * FROM eth_wallets WHERE account_index = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        int _argIndex1 = 1;
        _statement.bindLong(_argIndex1, accountIndex);

        return RxRoom.createFlowable(database, new String[]{"eth_wallets"}, new Callable<List<EthWallet>>() {
            @Override
            public List<EthWallet> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                try {
                    int _cursorIndexOfCredentialId = i(_cursor, "id_credential");
                    int _cursorIndexOfAccountIndex = i(_cursor, "account_index");
                    int _cursorIndexOfAddress = i(_cursor, "address");
                    int _cursorIndexOfBalance = i(_cursor, "balance");
                    int _cursorIndexOfDecimals = i(_cursor, "decimals");
                    int _cursorIndexOfBlockHeight = i(_cursor, "block_height");
                    int _cursorIndexOfName = i(_cursor, "name");
                    int _cursorIndexOfShortName = i(_cursor, "short_name");
                    int _cursorIndexOfAlias = i(_cursor, "alias");
                    int _cursorIndexOfColorIndex = i(_cursor, "color_index");
                    int _cursorIndexOfSorting = i(_cursor, "sorting");
                    int _cursorIndexOfIsHiden = i(_cursor, "is_hidden");
                    int _cursorIndexOfLastSyncTime = i(_cursor, "last_sync_time");
                    int _cursorIndexOfItemSorting = i(_cursor, "item_sorting");
                    // Capacity is the row count, so the list does not grow while filling; an empty
                    // result gives an empty list, not null.
                    List<EthWallet> _result = new ArrayList<EthWallet>(_cursor.getCount());
                    // Each pass reads one row into local values and builds one EthWallet from
                    // them, in cursor order.
                    while (_cursor.moveToNext()) {
                        final EthWallet _item;
                        final int _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final int _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        // A NULL balance column yields null here, and the value, null or not, is
                        // handed to converter.toBigInteger to rebuild the BigInteger.
                        final String _tmp = _cursor.isNull(_cursorIndexOfBalance) ? null : _cursor.getString(_cursorIndexOfBalance);
                        final BigInteger _tmpBalance = converter.toBigInteger(_tmp);
                        final int _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                        final String _tmp_1 = _cursor.isNull(_cursorIndexOfBlockHeight) ? null : _cursor.getString(_cursorIndexOfBlockHeight);
                        final BigInteger _tmpBlockHeight = converter.toBigInteger(_tmp_1);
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
                        final int _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        final int _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
                        final boolean _tmpIsHidden;
                        // Reads back the 1 or 0 written by bind; any non-zero value, for example
                        // 1, gives true.
                        final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsHiden);
                        _tmpIsHidden = _tmp_2 != 0;
                        final long _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                        final int _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
                        // Arguments follow the EthWallet constructor order, which matches the
                        // column order of the insert and update statements.
                        _item = new EthWallet(_tmpCredentialId, _tmpAccountIndex, _tmpAddress, _tmpBalance, _tmpDecimals, _tmpBlockHeight, _tmpName, _tmpShortName, _tmpAlias, _tmpColorIndex, _tmpSorting, _tmpIsHidden, _tmpLastSyncTime, _tmpItemSorting);
                        _result.add(_item);
                    }
                    // The cursor is closed in the finally block after this return value is
                    // computed, so the list holds no reference to it.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<EthWallet>> getAllAccounts() {
        // Each column is selected with an explicit alias equal to its own name, so the names
        // looked up below are present in the result set.
        final String _sql = "SELECT `eth_wallets`.`id_credential` AS `id_credential`, `eth_wallets`.`account_index` AS `account_index`, `eth_wallets`.`address` AS `address`, `eth_wallets`.`balance` AS `balance`, `eth_wallets`.`decimals` AS `decimals`, `eth_wallets`.`block_height` AS `block_height`, `eth_wallets`.`name` AS `name`, `eth_wallets`.`short_name` AS `short_name`, `eth_wallets`.`alias` AS `alias`, `eth_wallets`.`color_index` AS `color_index`, `eth_wallets`.`sorting` AS `sorting`, `eth_wallets`.`is_hidden` AS `is_hidden`, `eth_wallets`.`last_sync_time` AS `last_sync_time`, `eth_wallets`.`item_sorting` AS `item_sorting` FROM eth_wallets";

        // Zero bind arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return RxRoom.createFlowable(database, new String[]{"eth_wallets"}, new Callable<List<EthWallet>>() {
            @Override
            public List<EthWallet> call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);

                try {
                    int _cursorIndexOfCredentialId = i(_cursor, "id_credential");
                    int _cursorIndexOfAccountIndex = i(_cursor, "account_index");
                    int _cursorIndexOfAddress = i(_cursor, "address");
                    int _cursorIndexOfBalance = i(_cursor, "balance");
                    int _cursorIndexOfDecimals = i(_cursor, "decimals");
                    int _cursorIndexOfBlockHeight = i(_cursor, "block_height");
                    int _cursorIndexOfName = i(_cursor, "name");
                    int _cursorIndexOfShortName = i(_cursor, "short_name");
                    int _cursorIndexOfAlias = i(_cursor, "alias");
                    int _cursorIndexOfColorIndex = i(_cursor, "color_index");
                    int _cursorIndexOfSorting = i(_cursor, "sorting");
                    int _cursorIndexOfIsHiden = i(_cursor, "is_hidden");
                    int _cursorIndexOfLastSyncTime = i(_cursor, "last_sync_time");
                    int _cursorIndexOfItemSorting = i(_cursor, "item_sorting");
                    List<EthWallet> _result = new ArrayList<EthWallet>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EthWallet _item;
                        final int _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final int _tmpAccountIndex = _cursor.getInt(_cursorIndexOfAccountIndex);
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmp = _cursor.isNull(_cursorIndexOfBalance) ? null : _cursor.getString(_cursorIndexOfBalance);
                        final BigInteger _tmpBalance = converter.toBigInteger(_tmp);
                        final int _tmpDecimals = _cursor.getInt(_cursorIndexOfDecimals);
                        final String _tmp_1 = _cursor.isNull(_cursorIndexOfBlockHeight) ? null : _cursor.getString(_cursorIndexOfBlockHeight);
                        final BigInteger _tmpBlockHeight = converter.toBigInteger(_tmp_1);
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
                        final int _tmpColorIndex = _cursor.getInt(_cursorIndexOfColorIndex);
                        final int _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
                        final boolean _tmpIsHidden;
                        final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsHiden);
                        _tmpIsHidden = _tmp_2 != 0;
                        final long _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
                        final int _tmpItemSorting = _cursor.getInt(_cursorIndexOfItemSorting);
                        // Each wallet is built from its row's values in the same argument order
                        // used by getAccountsByCredential.
                        _item = new EthWallet(_tmpCredentialId, _tmpAccountIndex, _tmpAddress, _tmpBalance, _tmpDecimals, _tmpBlockHeight, _tmpName, _tmpShortName, _tmpAlias, _tmpColorIndex, _tmpSorting, _tmpIsHidden, _tmpLastSyncTime, _tmpItemSorting);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable updateAccountColor(int credentialId, int accountIndex, String alias) {
        return new CompletableFromCallable(() -> {
            SupportSQLiteStatement _stmt = updateAliasStatement.acquire();
            if (alias == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, alias);
            }

            // Index 2 is id_credential and index 3 is account_index, matching the statement text.
            _stmt.bindLong(2, credentialId);

            _stmt.bindLong(3, accountIndex);

            database.assertNotMainThread();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
                updateAliasStatement.release(_stmt);
            }
        });
    }

    @Override
    public Completable updateAccountStatus(int itemSorting, int accountIndex) {
        return new CompletableFromCallable(() -> {
            SupportSQLiteStatement _stmt = updateItemSortingStatement.acquire();

            // itemSorting fills placeholder 1 and accountIndex placeholder 2; swapping the
            // arguments would write the index as a sort value.
            _stmt.bindLong(1, itemSorting);

            _stmt.bindLong(2, accountIndex);

            database.assertNotMainThread();
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return null;
            } finally {
                database.endTransaction();
                // Returns the shared item-sorting statement after commit or rollback, even when
                // the update throws.
                updateItemSortingStatement.release(_stmt);
            }
        });
    }
}
