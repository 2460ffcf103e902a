/*
 * Stores and reads buy transactions in the buy_transactions table through Room. Writes go through
 * one insertion adapter whose bind step maps each field to a numbered placeholder, and a shared
 * Converters instance turns the two amounts into text. Reads go back through the same Converters
 * to rebuild the amounts. getAll yields a Flowable that re-queries when the table changes, and
 * insertAll yields a Completable that does nothing until subscribed.
 */
package app.db.buy;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RxRoom;


import app.buy.transactions.BuyTransaction;
import app.db.converters.Converters;

public final class BuyTransactionDaoImpl implements BuyTransactionDao {
    public final RoomDatabase db;
    /**
     * Shared by bind and the read loop, so amounts are written and parsed by the same conversion.
     */
    public final Converters converters = new Converters();
    /**
     * Built once in the constructor, and Room reuses its compiled statement for every insert
     * batch.
     */
    public final EntityInsertionAdapter<BuyTransaction> insertionAdapter;

    public BuyTransactionDaoImpl(final RoomDatabase db) {
        this.db = db;
        insertionAdapter = new EntityInsertionAdapter<BuyTransaction>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a unique or primary key overwrites the
                // stored one instead of failing the batch. The placeholder order fixes the indices
                // used in bind: placeholder 1 is id_buy and placeholder 10 is created_at.
                return "INSERT OR REPLACE INTO `buy_transactions` (`id_buy`,`payment_id`,`id_credential`,`digital_currency`,`digital_amount`,`fiat_currency`,`fiat_amount`,`destination_address`,`status`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BuyTransaction value) {
                // Each nullable text field takes this same branch: a null value becomes SQL NULL,
                // and anything else binds as text.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getPaymentId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPaymentId());
                }
                // Credential id and creation time are primitives, so they bind directly with no
                // null branch.
                statement.bindLong(3, value.getCredentialId());
                if (value.getDigitalCurrency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getDigitalCurrency());
                }
                // Amounts are stored as the text Converters produces; when that text is null, the
                // column gets NULL.
                String digitalAmount = converters.decimalToString(value.getDigitalAmount());
                if (digitalAmount == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, digitalAmount);
                }
                if (value.getFiatCurrency() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getFiatCurrency());
                }
                String fiatAmount = converters.decimalToString(value.getFiatAmount());
                if (fiatAmount == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fiatAmount);
                }
                if (value.getDestinationAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getDestinationAddress());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getStatus());
                }
                statement.bindLong(10, value.getCreatedAt());
            }
        };
    }

    @Override
    public Flowable<List<BuyTransaction>> getAll() {
        // The 0 means the query has no arguments to bind. Rows come back newest first: creation
        // times 100, 300 and 200 are emitted as 300, 200, 100.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `buy_transactions`.`id_buy` AS `id_buy`, `buy_transactions`.`payment_id` AS `payment_id`, `buy_transactions`.`id_credential` AS `id_credential`, `buy_transactions`.`digital_currency` AS `digital_currency`, `buy_transactions`.`digital_amount` AS `digital_amount`, `buy_transactions`.`fiat_currency` AS `fiat_currency`, `buy_transactions`.`fiat_amount` AS `fiat_amount`, `buy_transactions`.`destination_address` AS `destination_address`, `buy_transactions`.`status` AS `status`, `buy_transactions`.`created_at` AS `created_at` FROM buy_transactions ORDER BY created_at DESC", 0);
        // Room runs the callable on subscription and again whenever buy_transactions is
        // invalidated, so subscribers get a fresh list after a write such as insertAll.
        return RxRoom.createFlowable(db, new String[]{"buy_transactions"}, new Callable<List<BuyTransaction>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<BuyTransaction> call() throws Exception {
                // The cursor is closed in finally, so it is released even if a column read or a
                // conversion throws.
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // All ten indices are computed once before the loop, and every row reuses
                    // them.
                    int idIndex = l0.s.a.i(cursor, "id_buy");
                    int paymentIdIndex = l0.s.a.i(cursor, "payment_id");
                    int credentialIdIndex = l0.s.a.i(cursor, "id_credential");
                    int digitalCurrencyIndex = l0.s.a.i(cursor, "digital_currency");
                    int digitalAmountIndex = l0.s.a.i(cursor, "digital_amount");
                    int fiatCurrencyIndex = l0.s.a.i(cursor, "fiat_currency");
                    int fiatAmountIndex = l0.s.a.i(cursor, "fiat_amount");
                    int destinationAddressIndex = l0.s.a.i(cursor, "destination_address");
                    int statusIndex = l0.s.a.i(cursor, "status");
                    int createdAtIndex = l0.s.a.i(cursor, "created_at");
                    // Sized to the row count so the list does not grow while filling; an empty
                    // table yields an empty list, not null.
                    List<BuyTransaction> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        String paymentId = cursor.isNull(paymentIdIndex) ? null : cursor.getString(paymentIdIndex);
                        // Primitive columns are read without the null check that the text columns
                        // get.
                        int credentialId = cursor.getInt(credentialIdIndex);
                        String digitalCurrency = cursor.isNull(digitalCurrencyIndex) ? null : cursor.getString(digitalCurrencyIndex);
                        BigDecimal digitalAmount = converters.toBigDecimal(cursor.isNull(digitalAmountIndex) ? null : cursor.getString(digitalAmountIndex));
                        String fiatCurrency = cursor.isNull(fiatCurrencyIndex) ? null : cursor.getString(fiatCurrencyIndex);
                        // Argument order must match BuyTransaction's constructor; fiat amount,
                        // destination address and status are converted inline here.
                        BuyTransaction buyTransaction = new BuyTransaction(id, paymentId, credentialId, digitalCurrency, digitalAmount, fiatCurrency, converters.toBigDecimal(cursor.isNull(fiatAmountIndex) ? null : cursor.getString(fiatAmountIndex)), cursor.isNull(destinationAddressIndex) ? null : cursor.getString(destinationAddressIndex), cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex), cursor.getLong(createdAtIndex));
                        list.add(buyTransaction);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Completable insertAll(final List<BuyTransaction> transactions) {
        // fromCallable defers the work: nothing is written until the Completable is subscribed,
        // and each new subscription writes the list again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Room rejects this on the main thread unless the database allows main-thread
                // queries, so subscribe on a background scheduler.
                db.assertNotMainThread();
                // One transaction covers the whole list: either every row is written or, if any
                // insert throws, none is.
                db.beginTransaction();
                try {
                    insertionAdapter.insert(transactions);
                    // Reached only after all inserts succeed; without this mark, endTransaction
                    // rolls everything back.
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    // Commits if the transaction was marked successful and rolls back otherwise.
                    db.endTransaction();
                }
            }
        });
    }
}
