/*
 * Stores and reads ExchangeRecord rows in the `exchanges` table through Room. The constructor
 * builds one insertion adapter whose SQL and bind order fix a sixteen-column layout. insertAll
 * writes a batch through that adapter inside a transaction. getAll and getByCredentialId each
 * return a Flowable that reruns its query whenever the table is invalidated. All three share one
 * Converters instance, which turns the two BigDecimal amounts into strings on the way in and back
 * on the way out.
 */
package app.db.exchange;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.db.converters.Converters;
import app.exchange.model4.ExchangeRecord;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;


@SuppressWarnings({"unchecked", "deprecation"})
public final class ExchangeDaoImpl implements ExchangeWalletNameStore {
    // Database that every statement and transaction here runs against; it is also handed to the
    // insertion adapter and to the Flowable factory.
    public final RoomDatabase database;
    // Built once in the constructor and reused by every insertAll call, so its SQL and its bind
    // method must stay in step with each other.
    public final EntityInsertionAdapter<ExchangeRecord>
            insertionAdapter;
    // Shared by the write path (decimalToString) and both read paths (toBigDecimal), so the two
    // conversions must remain inverses for an amount to survive a store-and-read round trip.
    public final Converters converter = new Converters();

    // Only wires fields. No SQL runs until a method below is called and, for the reactive ones,
    // subscribed to.
    public ExchangeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ExchangeRecord>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing one on a unique or
                // primary key replaces it, instead of failing the whole batch. The sixteen
                // placeholders are filled by bind in the same order as this column list.
                return "INSERT OR REPLACE INTO `exchanges` (`id_exchange`,`id_credential`,`status`,`currency_from`,`currency_to`,`destination_address`,`payin_address`,`payin_extra_id`,`payin_hash`,`amount_expected_to`,`payout_hash`,`amount_from`,`transaction_id`,`created_at`,`processor`,`rate_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 16 in column-list order. For example, amount_from is the
            // twelfth column, so its string goes to index 12. Any reordering here or in
            // createQuery must be mirrored in the other.
            @Override
            public void bind(final SupportSQLiteStatement statement, final ExchangeRecord exchange) {
                // bindString is only ever given non-null values, and nulls go through bindNull
                // instead; the same check repeats for each text column below.
                if (exchange.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, exchange.getId());
                }
                // The credential id goes through bindLong with no null check, so this column is
                // always written as an integer.
                statement.bindLong(2, exchange.getCredentialId());
                if (exchange.getStatus() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, exchange.getStatus());
                }
                if (exchange.getCurrencyFrom() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, exchange.getCurrencyFrom());
                }
                if (exchange.getCurrencyTo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, exchange.getCurrencyTo());
                }
                if (exchange.getDestinationAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, exchange.getDestinationAddress());
                }
                if (exchange.getPayinAddress() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, exchange.getPayinAddress());
                }
                if (exchange.getPayinExtraId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, exchange.getPayinExtraId());
                }
                if (exchange.getPayinHash() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, exchange.getPayinHash());
                }
                // The expected amount is stored as the text that decimalToString yields, not as a
                // numeric column. When the converter returns null, the column gets SQL NULL.
                final String _tmp = converter.decimalToString(exchange.getAmountExpectedTo());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }
                if (exchange.getPayoutHash() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, exchange.getPayoutHash());
                }
                // Same conversion for amount_from at index 12, so a change to decimalToString
                // affects both amount columns at once.
                final String _tmp_1 = converter.decimalToString(exchange.getAmountFrom());
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, _tmp_1);
                }
                if (exchange.getTransactionId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, exchange.getTransactionId());
                }
                // created_at is bound as a long with no null check, mirroring the getLong reads in
                // the queries.
                statement.bindLong(14, exchange.getCreatedAt());
                if (exchange.getProcessor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, exchange.getProcessor());
                }
                if (exchange.getRateType() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, exchange.getRateType());
                }
            }
        };
    }

    // Emits the whole table as a list, first on subscription and again after each write that
    // invalidates `exchanges`, such as an insertAll commit. An empty table yields an empty list,
    // not a missing emission.
    @Override
    public Flowable<List<ExchangeRecord>> getAll() {
        // Every column is aliased to its own name, so the names used for the lookups below are
        // exactly the table's column names.
        final String _sql = "SELECT `exchanges`.`id_exchange` AS `id_exchange`, `exchanges`.`id_credential` AS `id_credential`, `exchanges`.`status` AS `status`, `exchanges`.`currency_from` AS `currency_from`, `exchanges`.`currency_to` AS `currency_to`, `exchanges`.`destination_address` AS `destination_address`, `exchanges`.`payin_address` AS `payin_address`, `exchanges`.`payin_extra_id` AS `payin_extra_id`, `exchanges`.`payin_hash` AS `payin_hash`, `exchanges`.`amount_expected_to` AS `amount_expected_to`, `exchanges`.`payout_hash` AS `payout_hash`, `exchanges`.`amount_from` AS `amount_from`, `exchanges`.`transaction_id` AS `transaction_id`, `exchanges`.`created_at` AS `created_at`, `exchanges`.`processor` AS `processor`, `exchanges`.`rate_type` AS `rate_type` FROM exchanges";
        // Zero arguments, because the query has no placeholders. The statement is acquired once
        // here and is reused by every rerun of call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing only `exchanges` ties reruns to invalidations of that table; a query that also
        // read other tables would need them listed here too.
        return RxRoom.createFlowable(database, new String[]{"exchanges"}, new Callable<List<ExchangeRecord>>() {
            @Override
            public List<ExchangeRecord> call() throws Exception {
                // false asks DBUtil not to copy the cursor into memory, and null passes no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                // The try/finally closes the cursor even when a conversion or the record
                // constructor throws, so no rerun leaves a cursor open.
                try {
                    // These sixteen values are computed once per run, before the row loop, and are
                    // then handed to the cursor getters for every row.
                    final int _cursorIndexOfId = l0.s.a.i(_cursor, "id_exchange");
                    final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
                    final int _cursorIndexOfStatus = l0.s.a.i(_cursor, "status");
                    final int _cursorIndexOfCurrencyFrom = l0.s.a.i(_cursor, "currency_from");
                    final int _cursorIndexOfCurrencyTo = l0.s.a.i(_cursor, "currency_to");
                    final int _cursorIndexOfDestAddress = l0.s.a.i(_cursor, "destination_address");
                    final int _cursorIndexOfPayinAddress = l0.s.a.i(_cursor, "payin_address");
                    final int _cursorIndexOfPayinExtraId = l0.s.a.i(_cursor, "payin_extra_id");
                    final int _cursorIndexOfPayinHash = l0.s.a.i(_cursor, "payin_hash");
                    final int _cursorIndexOfAmountExpectedTo = l0.s.a.i(_cursor, "amount_expected_to");
                    final int _cursorIndexOfPayoutHash = l0.s.a.i(_cursor, "payout_hash");
                    final int _cursorIndexOfAmountFrom = l0.s.a.i(_cursor, "amount_from");
                    final int _cursorIndexOfTransactionId = l0.s.a.i(_cursor, "transaction_id");
                    final int _cursorIndexOfCreatedAt = l0.s.a.i(_cursor, "created_at");
                    final int _cursorIndexOfProcessor = l0.s.a.i(_cursor, "processor");
                    final int _cursorIndexOfRateType = l0.s.a.i(_cursor, "rate_type");
                    // getCount presizes the list to the row count, so adding one record per row
                    // needs no regrowth.
                    final List<ExchangeRecord> _result = new ArrayList<ExchangeRecord>(_cursor.getCount());
                    // The cursor starts before the first row, so a result with no rows skips the
                    // loop entirely and an empty list is returned.
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        // Each text column is checked with isNull first, so SQL NULL becomes Java
                        // null rather than whatever getString would give.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpCredentialId;
                        // id_credential is read with getInt and no null check, matching the
                        // unconditional bindLong on the write side.
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpCurrencyFrom;
                        if (_cursor.isNull(_cursorIndexOfCurrencyFrom)) {
                            _tmpCurrencyFrom = null;
                        } else {
                            _tmpCurrencyFrom = _cursor.getString(_cursorIndexOfCurrencyFrom);
                        }
                        final String _tmpCurrencyTo;
                        if (_cursor.isNull(_cursorIndexOfCurrencyTo)) {
                            _tmpCurrencyTo = null;
                        } else {
                            _tmpCurrencyTo = _cursor.getString(_cursorIndexOfCurrencyTo);
                        }
                        final String _tmpDestAddress;
                        if (_cursor.isNull(_cursorIndexOfDestAddress)) {
                            _tmpDestAddress = null;
                        } else {
                            _tmpDestAddress = _cursor.getString(_cursorIndexOfDestAddress);
                        }
                        final String _tmpPayinAddress;
                        if (_cursor.isNull(_cursorIndexOfPayinAddress)) {
                            _tmpPayinAddress = null;
                        } else {
                            _tmpPayinAddress = _cursor.getString(_cursorIndexOfPayinAddress);
                        }
                        final String _tmpPayinExtraId;
                        if (_cursor.isNull(_cursorIndexOfPayinExtraId)) {
                            _tmpPayinExtraId = null;
                        } else {
                            _tmpPayinExtraId = _cursor.getString(_cursorIndexOfPayinExtraId);
                        }
                        final String _tmpPayinHash;
                        if (_cursor.isNull(_cursorIndexOfPayinHash)) {
                            _tmpPayinHash = null;
                        } else {
                            _tmpPayinHash = _cursor.getString(_cursorIndexOfPayinHash);
                        }
                        // Amounts are first read as raw strings, with NULL kept as null, and only
                        // then passed to the converter.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmountExpectedTo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAmountExpectedTo);
                        }
                        final BigDecimal _tmpAmountExpectedTo;
                        // toBigDecimal receives null for a NULL column, and what it returns then
                        // becomes the record's expected amount.
                        _tmpAmountExpectedTo = converter.toBigDecimal(_tmp);
                        final String _tmpPayoutHash;
                        if (_cursor.isNull(_cursorIndexOfPayoutHash)) {
                            _tmpPayoutHash = null;
                        } else {
                            _tmpPayoutHash = _cursor.getString(_cursorIndexOfPayoutHash);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAmountFrom)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAmountFrom);
                        }
                        final BigDecimal _tmpAmountFrom;
                        _tmpAmountFrom = converter.toBigDecimal(_tmp_1);
                        final String _tmpTransactionId;
                        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null;
                        } else {
                            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        }
                        final long _tmpCreatedAt;
                        // created_at comes back through getLong, matching the bindLong used when
                        // writing.
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final String _tmpProcessor;
                        if (_cursor.isNull(_cursorIndexOfProcessor)) {
                            _tmpProcessor = null;
                        } else {
                            _tmpProcessor = _cursor.getString(_cursorIndexOfProcessor);
                        }
                        final String _tmpRateType;
                        if (_cursor.isNull(_cursorIndexOfRateType)) {
                            _tmpRateType = null;
                        } else {
                            _tmpRateType = _cursor.getString(_cursorIndexOfRateType);
                        }
                        // Constructor arguments follow the same sixteen-column order as the
                        // insert, with both amounts already converted back to BigDecimal.
                        _result.add(new ExchangeRecord(_tmpId, _tmpCredentialId, _tmpStatus, _tmpCurrencyFrom, _tmpCurrencyTo, _tmpDestAddress, _tmpPayinAddress, _tmpPayinExtraId, _tmpPayinHash, _tmpAmountExpectedTo, _tmpPayoutHash, _tmpAmountFrom, _tmpTransactionId, _tmpCreatedAt, _tmpProcessor, _tmpRateType));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once this callable is garbage-collected.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    // Returns a lazy Completable: nothing is written until it is subscribed, and each new
    // subscription runs the whole batch again.
    @Override
    public Completable insertAll(final List<ExchangeRecord> exchanges) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Unless the database allows main-thread queries, this throws when the callable
                // runs on the main thread, so callers must subscribe on a background scheduler.
                database.assertNotMainThread();
                // One transaction around the batch means all records are written or none. If
                // insert throws, setTransactionSuccessful is skipped and the error reaches the
                // subscriber.
                database.beginTransaction();
                try {
                    // Each list element goes through the same INSERT OR REPLACE statement built in
                    // the constructor.
                    insertionAdapter.insert(exchanges);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // Runs on both paths: it commits only if setTransactionSuccessful was reached
                    // and rolls back otherwise. A commit invalidates `exchanges`, so open
                    // Flowables from the query methods rerun.
                    database.endTransaction();
                }
            }
        });
    }

    // Emits, as a list, every row whose id_exchange equals the given string, and reruns when
    // `exchanges` is invalidated. With no match, the list is empty.
    @Override
    public Flowable<List<ExchangeRecord>> getByCredentialId(final String id) {
        // SELECT * relies on the table's own column names matching the names looked up below.
        final String _sql = "SELECT * FROM exchanges WHERE id_exchange = ?";
        // One argument is declared, matching the single placeholder in the SQL.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The value is bound once, when this method is called, so every rerun of the Flowable
        // filters by that same string.
        statement.bindString(1, id);
        return RxRoom.createFlowable(database, new String[]{"exchanges"}, new Callable<List<ExchangeRecord>>() {
            @Override
            public List<ExchangeRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, statement, false, null);
                try {
                    // From here on, the row mapping matches getAll line for line, so a column
                    // change must be made in both methods and in bind.
                    final int _cursorIndexOfId = l0.s.a.i(_cursor, "id_exchange");
                    final int _cursorIndexOfCredentialId = l0.s.a.i(_cursor, "id_credential");
                    final int _cursorIndexOfStatus = l0.s.a.i(_cursor, "status");
                    final int _cursorIndexOfCurrencyFrom = l0.s.a.i(_cursor, "currency_from");
                    final int _cursorIndexOfCurrencyTo = l0.s.a.i(_cursor, "currency_to");
                    final int _cursorIndexOfDestAddress = l0.s.a.i(_cursor, "destination_address");
                    final int _cursorIndexOfPayinAddress = l0.s.a.i(_cursor, "payin_address");
                    final int _cursorIndexOfPayinExtraId = l0.s.a.i(_cursor, "payin_extra_id");
                    final int _cursorIndexOfPayinHash = l0.s.a.i(_cursor, "payin_hash");
                    final int _cursorIndexOfAmountExpectedTo = l0.s.a.i(_cursor, "amount_expected_to");
                    final int _cursorIndexOfPayoutHash = l0.s.a.i(_cursor, "payout_hash");
                    final int _cursorIndexOfAmountFrom = l0.s.a.i(_cursor, "amount_from");
                    final int _cursorIndexOfTransactionId = l0.s.a.i(_cursor, "transaction_id");
                    final int _cursorIndexOfCreatedAt = l0.s.a.i(_cursor, "created_at");
                    final int _cursorIndexOfProcessor = l0.s.a.i(_cursor, "processor");
                    final int _cursorIndexOfRateType = l0.s.a.i(_cursor, "rate_type");
                    final List<ExchangeRecord> _result = new ArrayList<ExchangeRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final int _tmpCredentialId;
                        // As in getAll, id_credential is read without a null check.
                        _tmpCredentialId = _cursor.getInt(_cursorIndexOfCredentialId);
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        final String _tmpCurrencyFrom;
                        if (_cursor.isNull(_cursorIndexOfCurrencyFrom)) {
                            _tmpCurrencyFrom = null;
                        } else {
                            _tmpCurrencyFrom = _cursor.getString(_cursorIndexOfCurrencyFrom);
                        }
                        final String _tmpCurrencyTo;
                        if (_cursor.isNull(_cursorIndexOfCurrencyTo)) {
                            _tmpCurrencyTo = null;
                        } else {
                            _tmpCurrencyTo = _cursor.getString(_cursorIndexOfCurrencyTo);
                        }
                        final String _tmpDestAddress;
                        if (_cursor.isNull(_cursorIndexOfDestAddress)) {
                            _tmpDestAddress = null;
                        } else {
                            _tmpDestAddress = _cursor.getString(_cursorIndexOfDestAddress);
                        }
                        final String _tmpPayinAddress;
                        if (_cursor.isNull(_cursorIndexOfPayinAddress)) {
                            _tmpPayinAddress = null;
                        } else {
                            _tmpPayinAddress = _cursor.getString(_cursorIndexOfPayinAddress);
                        }
                        final String _tmpPayinExtraId;
                        if (_cursor.isNull(_cursorIndexOfPayinExtraId)) {
                            _tmpPayinExtraId = null;
                        } else {
                            _tmpPayinExtraId = _cursor.getString(_cursorIndexOfPayinExtraId);
                        }
                        final String _tmpPayinHash;
                        if (_cursor.isNull(_cursorIndexOfPayinHash)) {
                            _tmpPayinHash = null;
                        } else {
                            _tmpPayinHash = _cursor.getString(_cursorIndexOfPayinHash);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAmountExpectedTo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAmountExpectedTo);
                        }
                        final BigDecimal _tmpAmountExpectedTo;
                        // toBigDecimal receives null when amount_expected_to is NULL.
                        _tmpAmountExpectedTo = converter.toBigDecimal(_tmp);
                        final String _tmpPayoutHash;
                        if (_cursor.isNull(_cursorIndexOfPayoutHash)) {
                            _tmpPayoutHash = null;
                        } else {
                            _tmpPayoutHash = _cursor.getString(_cursorIndexOfPayoutHash);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfAmountFrom)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfAmountFrom);
                        }
                        final BigDecimal _tmpAmountFrom;
                        _tmpAmountFrom = converter.toBigDecimal(_tmp_1);
                        final String _tmpTransactionId;
                        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                            _tmpTransactionId = null;
                        } else {
                            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        final String _tmpProcessor;
                        if (_cursor.isNull(_cursorIndexOfProcessor)) {
                            _tmpProcessor = null;
                        } else {
                            _tmpProcessor = _cursor.getString(_cursorIndexOfProcessor);
                        }
                        final String _tmpRateType;
                        if (_cursor.isNull(_cursorIndexOfRateType)) {
                            _tmpRateType = null;
                        } else {
                            _tmpRateType = _cursor.getString(_cursorIndexOfRateType);
                        }
                        // Arguments keep the same sixteen-column order that the insert and getAll
                        // use.
                        _result.add(new ExchangeRecord(_tmpId, _tmpCredentialId, _tmpStatus, _tmpCurrencyFrom, _tmpCurrencyTo, _tmpDestAddress, _tmpPayinAddress, _tmpPayinExtraId, _tmpPayinHash, _tmpAmountExpectedTo, _tmpPayoutHash, _tmpAmountFrom, _tmpTransactionId, _tmpCreatedAt, _tmpProcessor, _tmpRateType));
                    }
                    // On success this returns a list, possibly empty, and never null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once this callable is garbage-collected.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }
}
